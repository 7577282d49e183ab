/*
 * Sets up process-wide state when the application is created. onCreate keeps the application
 * context in a static field, wraps the component factory in a ScopedProvider, initialises the SDK
 * config, and fetches the remote config. Both static fields stay null until onCreate runs, so
 * getContext and getAppComponent depend on it having run first.
 */
package acr.browser.lightning;

import acr.browser.lightning.di.AppComponent;
import acr.browser.lightning.di.AppComponentFactory;
import acr.browser.lightning.preference.AppSettings;

import android.app.Application;
import android.content.Context;

import app.inject.InstanceFactory;
import app.inject.ScopedProvider;

import com.synovan.config.ConfigManager;

import javax.inject.Provider;

import kk.octopusx.SdkConfig;

public class BrowserApp extends Application {

    private static Context context;
    /**
     * A raw Provider, so getAppComponent casts each result to AppComponent.
     */
    private static Provider appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // One component for the whole app, built on its first use.
        appComponent = ScopedProvider.of(AppComponentFactory.create(InstanceFactory.create(this),
                InstanceFactory.create(new AppSettings(this))));
        SdkConfig.getInstance().init(this);
        ConfigManager.getInstance(this).fetchConfig();
    }

    // The application context, kept for singletons created outside any activity.
    public static Context getContext() {
        return context;
    }

    public static AppComponent getAppComponent() {
        return (AppComponent) appComponent.get();
    }
}
