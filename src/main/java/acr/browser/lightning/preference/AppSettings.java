package acr.browser.lightning.preference;

import android.content.Context;
import android.os.Environment;

/**
 * The app's settings that other parts read; downloads go to the app's own download directory.
 */
public final class AppSettings {

    private final Context context;

    public AppSettings(Context context) {
        // Holds the application context, so a long-lived instance never keeps the passed activity
        // alive.
        this.context = context.getApplicationContext();
    }

    // Absolute path without a trailing slash; the directory is created when missing.
    public String getDownloadDirectory() {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
    }
}
