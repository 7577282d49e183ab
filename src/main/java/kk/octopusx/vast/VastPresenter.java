package kk.octopusx.vast;

import java.util.HashSet;
import java.util.Set;

import kk.octopusx.ad.VideoAdParser;
import kk.octopusx.component.net.HttpRequester;

import org.json.JSONArray;

/** What VastVideoActivity plays of a video ad, and the tracking of its events. */
public final class VastPresenter {

    private final VideoAdParser ad;
    /**
     * Events already fired. It is only touched inside the synchronized trackOnce.
     */
    private final Set<String> tracked = new HashSet<>();

    VastPresenter(VideoAdParser videoAd) {
        ad = videoAd;
    }

    public int getDuration() {
        return ad.getDuration();
    }

    // The media file whose size is nearest the screen's
    public MediaFile selectVideo(int screenWidth, int screenHeight) {
        MediaFile best = null;
        for (MediaFile file : ad.getMediaFiles()) {
            // The distance is the sum of width and height differences, and ties keep the earlier
            // file. For a 1080×1920 screen, a 720×1280 file scores 1000 and a 1080×1920 file
            // scores 0. With no media files the result is null.
            if (best == null || Math.abs(file.getWidth() - screenWidth) + Math.abs(file.getHeight() - screenHeight)
                    < Math.abs(best.getWidth() - screenWidth) + Math.abs(best.getHeight() - screenHeight)) {
                best = file;
            }
        }
        return best;
    }

    // The ad is on screen: fires the impression trackers.
    public void start() {
        trackOnce("impression");
    }

    public boolean hasEndCard() {
        return ad.getEndCard() != null;
    }

    public EndCard getEndCard() {
        return ad.getEndCard();
    }

    // The click-through URL of the video
    public String getClickUrl() {
        return ad.getClickUrl();
    }

    public void trackStart() {
        trackOnce("start");
    }

    public void trackFirstQuartile() {
        trackOnce("firstQuartile");
    }

    public void trackMidpoint() {
        trackOnce("midpoint");
    }

    public void trackThirdQuartile() {
        trackOnce("thirdQuartile");
    }

    public void trackComplete() {
        trackOnce("complete");
    }

    public void trackClick() {
        // Clicks bypass trackOnce, so every click is tracked.
        track("click");
    }

    // Playback events are tracked once each; the timer reports a quartile every second.
    private synchronized void trackOnce(String event) {
        // Set.add returns false for an event already tracked.
        if (tracked.add(event)) {
            track(event);
        }
    }

    private void track(String event) {
        JSONArray urls = ad.getTrackers(event);
        // Events with no tracker array are skipped. Requests go out without waiting for the
        // answer.
        for (int i = 0; urls != null && i < urls.length(); i++) {
            HttpRequester.getInstance().getAsync(urls.optString(i));
        }
    }
}
