package acr.browser.lightning;

import android.app.Application;
import android.content.Context;

import com.synovan.config.ConfigManager;

import kk.octopusx.SdkConfig;

public class BrowserApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SdkConfig.getInstance().init(this);
        ConfigManager.getInstance(this).fetchConfig();
    }

    // The application context, kept for singletons created outside any activity.
    public static Context getContext() {
        return context;
    }
}
