package acr.browser.lightning.browser.fragment;

/**
 * The folder the bookmarks panel shows; null is the root.
 */
final class BookmarkUiModel {
    private String currentFolder;

    void setCurrentFolder(String folder) {
        currentFolder = folder;
    }

    String getCurrentFolder() {
        return currentFolder;
    }

    /**
     * Only null counts as the root. Setting "" would not, although the repository stores the root
     * as "".
     */
    boolean isRootFolder() {
        return currentFolder == null;
    }
}
