/*
 * Lazily created singleton wrapping the private preferences file that holds cached article arrays
 * and the last query time. Writes use apply, so they are queued asynchronously and the caller gets
 * no failure result.
 */
package acr.browser.lightning.buzz.util;

import acr.browser.lightning.BrowserApp;

import android.content.Context;
import android.content.SharedPreferences;

public final class BuzzPrefs {

    private static BuzzPrefs instance;
    private static boolean initialized;
    private SharedPreferences prefs;

    private BuzzPrefs(Context buzzApp) {
        prefs = buzzApp.getSharedPreferences("buzz", Context.MODE_PRIVATE);
    }

    public static BuzzPrefs getInstance() {
        // The application context is read on every call but used only when the instance is first
        // built.
        Context buzzAppContext = BrowserApp.getContext();
        if (instance == null) {
            instance = new BuzzPrefs(buzzAppContext);
            initialized = true;
        }
        return instance;
    }

    /**
     * Absent keys read as 0, which makes CategoryRotator treat the cache as stale.
     */
    public final long getLong(String name) {
        return prefs.getLong(name, 0);
    }

    public final BuzzPrefs putLong(String name, long value) {
        prefs.edit().putLong(name, value).apply();
        return this;
    }

    public final BuzzPrefs putString(String name, String value) {
        prefs.edit().putString(name, value).apply();
        return this;
    }

    public final String getString(String name) {
        return prefs.getString(name, null);
    }

    public final void clear() {
        prefs.edit().clear().apply();
    }

}
