package kk.octopusx.ad;

import java.util.ArrayList;
import java.util.List;

import kk.octopusx.model.AdResponse;
import kk.octopusx.vast.EndCard;
import kk.octopusx.vast.MediaFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A video ad: its media files, length, click-through URL, event trackers and end card. */
public final class VideoAdParser extends AdResponse {

    private final int duration;
    private final List<MediaFile> mediaFiles = new ArrayList<>();
    private final String clickUrl;
    private final JSONObject trackers;
    private EndCard endCard;

    /**
     * The get calls throw JSONException for a missing or mistyped field. That makes duration,
     * clickUrl and each media file's url, width and height required. trackers and endCard may be
     * absent.
     */
    private VideoAdParser(JSONObject videoAd) throws JSONException {
        super("video");
        duration = videoAd.getInt("duration");
        clickUrl = videoAd.getString("clickUrl");
        trackers = videoAd.optJSONObject("trackers");
        JSONArray files = videoAd.getJSONArray("mediaFiles");
        // An empty mediaFiles array is accepted and leaves the list empty.
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            mediaFiles.add(new MediaFile(file.getString("url"), file.getInt("width"), file.getInt("height")));
        }
        JSONObject card = videoAd.optJSONObject("endCard");
        if (card != null) {
            // Once an end card is present, all five of its fields are required.
            endCard = new EndCard(card.getString("mimeType"), card.getInt("width"), card.getInt("height"),
                    card.getString("imageUrl"), card.getString("clickUrl"));
        }
    }

    /**
     * Parses {"duration": seconds, "clickUrl", "mediaFiles": [{"url", "width", "height"}],
     * "trackers": {event: [URLs]}, "endCard": {"mimeType", "width", "height", "imageUrl", "clickUrl"}},
     * the end card optional; the events are impression, start, firstQuartile, midpoint,
     * thirdQuartile, complete and click.
     */
    public static VideoAdParser parse(JSONObject videoAd) throws JSONException {
        return new VideoAdParser(videoAd);
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the live list, not a copy, so callers' changes show here.
     */
    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    // The tracker URLs of an event, or null when there are none
    public JSONArray getTrackers(String event) {
        return trackers == null ? null : trackers.optJSONArray(event);
    }

    public EndCard getEndCard() {
        return endCard;
    }
}
