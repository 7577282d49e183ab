/*
 * Holds the app-wide settings and one instance of each SQLite store, built in the constructor from
 * the Application context. Screens call inject to have their fields set through the
 * MembersInjector classes, while other code fetches stores through the accessor methods, so inject
 * and the accessors hand out the same instances.
 */
package acr.browser.lightning.di;

import acr.browser.lightning.activity.DownloadActivity;
import acr.browser.lightning.activity.DownloadActivity_MembersInjector;
import acr.browser.lightning.activity.HistoryActivity;
import acr.browser.lightning.activity.HistoryActivity_MembersInjector;
import acr.browser.lightning.database.bookmark.BookmarkRepository;
import acr.browser.lightning.database.downloads.DownloadRepository;
import acr.browser.lightning.database.history.HistoryRepository;
import acr.browser.lightning.preference.AppSettings;

import android.app.Application;

/**
 * The app's shared objects: the settings and one of each store. inject fills the @Inject fields of
 * the screens that ask for them.
 */
public final class AppComponent {
    private final AppSettings appSettings;
    private final HistoryRepository historyRepository;
    private final DownloadRepository downloadRepository;
    private final BookmarkRepository bookmarkRepository;

    /**
     * The stores are created eagerly, but SQLiteOpenHelper opens a database file only on the first
     * readable or writable database request.
     */
    public AppComponent(Application application, AppSettings appSettings) {
        this.appSettings = appSettings;
        historyRepository = new HistoryRepository(application);
        downloadRepository = new DownloadRepository(application);
        bookmarkRepository = new BookmarkRepository(application);
    }

    public void inject(DownloadActivity activity) {
        // appSettings fills DownloadActivity's pathProvider field.
        DownloadActivity_MembersInjector.injectMembers(activity, downloadRepository, appSettings);
    }

    /**
     * HistoryActivity gets only the history store.
     */
    public void inject(HistoryActivity activity) {
        HistoryActivity_MembersInjector.injectMembers(activity, historyRepository);
    }

    public AppSettings appSettings() {
        return appSettings;
    }

    public HistoryRepository historyRepository() {
        return historyRepository;
    }

    public DownloadRepository downloadRepository() {
        return downloadRepository;
    }

    public BookmarkRepository bookmarkRepository() {
        return bookmarkRepository;
    }
}
