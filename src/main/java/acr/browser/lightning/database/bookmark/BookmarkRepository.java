package acr.browser.lightning.database.bookmark;

import acr.browser.lightning.database.StoreQuery;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.anthonycr.bonsai.Single;

/**
 * The bookmarks, one per url, each in a folder or at the root (folder ""). A folder exists while
 * it holds a bookmark. Lists are HistoryItem, sorted by title.
 */
public final class BookmarkRepository extends SQLiteOpenHelper {

    public BookmarkRepository(Context context) {
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url as primary key keeps one row per url. folder is NOT NULL, so the root is stored as
        // "".
        db.execSQL("CREATE TABLE bookmarks (url TEXT PRIMARY KEY, title TEXT, folder TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // A null folder is the root; adding a url again moves it and takes the new title.
    public void addBookmark(String url, String title, String folder) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        // A null folder is mapped to "" because the column rejects NULL and the queries match the
        // root as "".
        values.put("folder", folder == null ? "" : folder);
        getWritableDatabase().insertWithOnConflict("bookmarks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteBookmark(String url) {
        getWritableDatabase().delete("bookmarks", "url = ?", new String[]{url});
    }

    // A Single of the List of the bookmarks in the folder, or at the root for null.
    public Single getBookmarksFromFolder(String folder) {
        // 0 fills the folder flag column that StoreQuery reads at index 2. Root lookups use the
        // same null-to-"" mapping as addBookmark.
        return Single.create(new StoreQuery(this, StoreQuery.HISTORY_ITEMS,
                "SELECT url, title, 0 FROM bookmarks WHERE folder = ? ORDER BY title",
                folder == null ? "" : folder));
    }

    // A Single of the List of folders, as HistoryItem with isFolder() and the name as title.
    public Single getFolders() {
        // A NULL url with flag 1 makes folder rows. DISTINCT gives one row per folder, and ''
        // keeps out the root.
        return Single.create(new StoreQuery(this, StoreQuery.HISTORY_ITEMS,
                "SELECT DISTINCT NULL, folder, 1 FROM bookmarks WHERE folder != '' ORDER BY folder"));
    }

    // A Single of a Boolean: whether the url is bookmarked.
    public Single isBookmark(String url) {
        // Since url is the key, at most one row can match. Only its presence matters.
        return Single.create(new StoreQuery(this, StoreQuery.EXISTS,
                "SELECT 1 FROM bookmarks WHERE url = ?", url));
    }
}
