package acr.browser.lightning;

import android.app.Application;
import android.content.Context;

public class BrowserApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    // The application context, kept for singletons created outside any activity.
    public static Context getContext() {
        return context;
    }
}
