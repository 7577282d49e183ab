package acr.browser.lightning.database.downloads;

import acr.browser.lightning.database.StoreQuery;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.anthonycr.bonsai.Single;

/**
 * The finished downloads, one row per download.
 */
public final class DownloadRepository extends SQLiteOpenHelper {

    public DownloadRepository(Context context) {
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key, so downloading the same url twice gives two rows.
        db.execSQL("CREATE TABLE downloads (url TEXT, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // title is the file name inside the download directory.
    public void addDownload(String url, String title) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        // A plain insert that never replaces. Each call adds a row with a higher rowid.
        getWritableDatabase().insert("downloads", null, values);
    }

    // A Single of the List of DownloadItem, latest first.
    public Single getAllDownloads() {
        // rowid rises with each insert, so rowid DESC lists the newest download first.
        return Single.create(new StoreQuery(this, StoreQuery.DOWNLOADS,
                "SELECT url, title FROM downloads ORDER BY rowid DESC"));
    }
}
