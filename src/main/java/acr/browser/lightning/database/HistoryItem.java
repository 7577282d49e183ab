package acr.browser.lightning.database;

/**
 * One row of the history or bookmark lists: a page, or a bookmark folder (a folder has only a
 * title).
 */
public final class HistoryItem {
    private final String url;
    private final String title;
    private final boolean folder;

    /**
     * A folder row has a null url and the folder name as title, as BookmarkRepository.getFolders
     * builds it.
     */
    public HistoryItem(String url, String title, boolean folder) {
        this.url = url;
        this.title = title;
        this.folder = folder;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Callers check this before using getUrl, which is null for folders.
     */
    public boolean isFolder() {
        return folder;
    }
}
