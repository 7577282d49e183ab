/*
 * Runs one raw SQL query on a SQLiteOpenHelper's readable database at subscribe time and emits a
 * single result: a Boolean for EXISTS, else a List built row by row. The repositories create one
 * per Single and pick the kind that matches the columns their SELECT returns.
 */
package acr.browser.lightning.database;

import acr.browser.lightning.database.downloads.DownloadItem;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.anthonycr.bonsai.SingleAction;
import com.anthonycr.bonsai.SingleSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * One read of a store, run when its Single is subscribed. The rows come as (url, title, folder
 * flag) for HISTORY_ITEMS and (url, title) for DOWNLOADS; EXISTS emits whether any row matched.
 */
public final class StoreQuery implements SingleAction {
    public static final int HISTORY_ITEMS = 0;
    public static final int DOWNLOADS = 1;
    public static final int EXISTS = 2;

    final SQLiteOpenHelper store;
    final int kind;
    final String sql;
    final String[] args;

    public StoreQuery(SQLiteOpenHelper store, int kind, String sql, String... args) {
        this.store = store;
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final void onSubscribe(SingleSubscriber emitter) {
        Object result;
        // try-with-resources closes the cursor before the result is emitted, even when reading
        // throws.
        try (Cursor cursor = store.getReadableDatabase().rawQuery(sql, args)) {
            if (kind == EXISTS) {
                // moveToFirst is true only when at least one row came back.
                result = cursor.moveToFirst();
            } else {
                List list = new ArrayList();
                while (cursor.moveToNext()) {
                    // Any kind other than DOWNLOADS is read as a three-column history row.
                    list.add(kind == DOWNLOADS
                            ? new DownloadItem(cursor.getString(0), cursor.getString(1))
                            : new HistoryItem(cursor.getString(0), cursor.getString(1), cursor.getInt(2) != 0));
                }
                result = list;
            }
        }
        emitter.onItem(result);
        emitter.onComplete();
    }
}
