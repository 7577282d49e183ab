package acr.browser.lightning.database.downloads;

/**
 * One finished download: the url it came from and its file name in the download directory.
 */
public final class DownloadItem {
    private final String url;
    private final String title;

    /**
     * title is a bare file name. Prefix AppSettings.getDownloadDirectory() and "/" to reach the
     * file.
     */
    public DownloadItem(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    // The file name inside the download directory.
    public String getTitle() {
        return title;
    }
}
