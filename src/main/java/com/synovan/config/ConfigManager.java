/*
 * Process-wide holder of the config URL and of the Context used for the preferences file.
 * getInstance creates the instance once with double-checked locking, and later calls ignore their
 * Context argument. fetchConfig runs a ConfigFetchTask through TaskExecutor. clearConfig wipes
 * every key in the file; the task calls it on a zero ttl or a non-zero status.
 */
package com.synovan.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.concurrent.TaskExecutor;
import com.logging.Logger;

import java.net.MalformedURLException;
import java.net.URL;

public class ConfigManager {

  Context context;
  URL configUrl;

  private static volatile ConfigManager instance;

  private ConfigManager(Context context) {
    this.context = context;
    try {
      configUrl = new URL("https://rtb.adnetwork.example/console/bidder");
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
  }

  public static ConfigManager getInstance(Context context) {
    if (instance == null) {
      synchronized (ConfigManager.class) {
        if (instance == null) {
          instance = new ConfigManager(context);
        }
      }
    }
    return instance;
  }

  final void clearConfig() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("mediationConfigSharedPreference",
            Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.clear();
    editor.apply();
    Logger.debug();
  }

  public final void fetchConfig() {
    if (configUrl == null) {
      return;
    }
    TaskExecutor.execute(
            new ConfigFetchTask(this)
    );
  }
}
