/*
 * Immutable article record holding title, summary, image, link, millisecond timestamp, source and
 * weight, which can be written to and rebuilt from an Android Parcel. The Parcel constructor and
 * writeToParcel must handle the seven fields in the same order and with the same types. CREATOR,
 * set in the static block to a BuzzCreator, is what Android uses to rebuild instances.
 */
package acr.browser.lightning.buzz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Buzz implements Parcelable {

    /**
     * Placeholder with empty strings and zero time and weight; formatDate on it gives the day of
     * epoch millisecond zero in the device time zone.
     */
    public static final Buzz EMPTY = new Buzz("", "", "", "", 0, "", 0);
    public static final List<Buzz> ALL_BUZZ = new ArrayList<>();
    /**
     * Raw Creator type, so createFromParcel returns Object and callers must cast the result to
     * Buzz.
     */
    public static final Creator CREATOR;

    static {
        ALL_BUZZ.add(EMPTY);
        CREATOR = new BuzzCreator();
    }

    private final String title;
    private final String summary;
    private final String image;
    private final String url;
    private final long time;
    private final String source;
    private final int weight;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later field.
     */
    protected Buzz(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.image = in.readString();
        this.url = in.readString();
        this.time = in.readLong();
        this.source = in.readString();
        this.weight = in.readInt();
    }

    public Buzz(String title, String summary, String image, String url, long time, String source, int weight) {
        this.title = title;
        this.summary = summary;
        this.image = image;
        this.url = url;
        this.time = time;
        this.source = source;
        this.weight = weight;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Formats the timestamp as year-month-day in the default time zone, e.g. 0 becomes 1970-01-01
     * under UTC; a fresh formatter per call keeps calls from sharing one SimpleDateFormat, which
     * is not thread-safe.
     */
    public final String formatDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(this.time);
    }

    public final String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "Article{title='" + title + '\'' + ", summary='" + summary + '\'' + ", image='" + image + '\'' + ", url='" + url + '\'' + ", time=" + time + ", source='" + source + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.summary);
        out.writeString(this.image);
        out.writeString(this.url);
        out.writeLong(this.time);
        out.writeString(this.source);
        out.writeInt(this.weight);
    }

}
