package acr.browser.lightning.database.history;

import acr.browser.lightning.database.StoreQuery;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.anthonycr.bonsai.Single;

/**
 * The visited pages, one row per url. A visit replaces the url's row, which gives it a new,
 * highest rowid, so ordering by rowid lists the latest visits first.
 */
public final class HistoryRepository extends SQLiteOpenHelper {

    public HistoryRepository(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The url primary key is what lets the REPLACE in visitHistoryItem find the old row.
        db.execSQL("CREATE TABLE history (url TEXT PRIMARY KEY, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void visitHistoryItem(String url, String title) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        // REPLACE deletes the old row and inserts a new one with a new rowid. An UPDATE would keep
        // the visit's old place.
        getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // A Single of the List of HistoryItem, latest visit first.
    public Single getAllHistoryItems() {
        // The constant 0 fills the folder flag column, because history rows are never folders.
        return Single.create(new StoreQuery(this, StoreQuery.HISTORY_ITEMS,
                "SELECT url, title, 0 FROM history ORDER BY rowid DESC"));
    }
}
