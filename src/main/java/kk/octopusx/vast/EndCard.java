/*
 * Value holding a video ad's end-card image: its MIME type, size, image URL and click-through URL.
 * VideoAdParser fills it from the optional endCard object, and VastPresenter.getEndCard returns
 * it. Nothing here checks the values; they are kept as given.
 */
package kk.octopusx.vast;

/** The image shown when a video ad ends (a VAST companion), with its click-through URL. */
public final class EndCard {

    private final String mimeType;
    private final int width;
    private final int height;
    private final String imageUrl;
    private final String clickUrl;

    public EndCard(String mimeType, int width, int height, String imageUrl, String clickUrl) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
