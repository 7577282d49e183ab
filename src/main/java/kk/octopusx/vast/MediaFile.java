package kk.octopusx.vast;

/** One encoding of a video ad: its URL and size in pixels. */
public final class MediaFile {

    private final String url;
    private final int width;
    private final int height;

    /**
     * Width and height in pixels, compared with the screen size in VastPresenter.selectVideo.
     */
    public MediaFile(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
