/*
 * Fetches the mediation config over HTTP and stores its timing values in the shared preferences
 * file that MangoAdView reads. The body is read line by line and parsed as JSON, but only for a
 * 200 response. A status of 0 with a non-zero ttl writes ttl and nttl. A status of 0 with ttl 0,
 * or any other status, clears the file, so later loads read a ttl of 0. I/O and JSON errors are
 * logged and leave the stored values as they were, and an opened connection is disconnected in the
 * finally block.
 */
package com.synovan.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigFetchTask implements Runnable {

  final ConfigManager manager;

  ConfigFetchTask(ConfigManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    HttpURLConnection configConnection = null;
    try {
      configConnection = (HttpURLConnection) manager.configUrl.openConnection();
      InputStreamReader isr = new InputStreamReader(configConnection.getInputStream());
      if (configConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        BufferedReader reader = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
          sb.append(line + "\n");
        }
        reader.close();
        String responseBody = sb.toString();
        try {
          // A missing msg, status, ttl or nttl key makes the getter throw JSONException, so
          // nothing is saved or cleared in that case.
          JSONObject json = new JSONObject(responseBody);
          String msg = json.getString("msg");
          int status = json.getInt("status");
          long ttl = json.getLong("ttl");
          long waitLowestTime = json.getLong("nttl");
          if (status == 0) {
            if (ttl == 0) {
              manager.clearConfig();
            } else {
              SharedPreferences sharedPreferences = manager.context.getSharedPreferences("mediationConfigSharedPreference",
                      Context.MODE_PRIVATE);
              SharedPreferences.Editor editor = sharedPreferences.edit();
              editor.putLong("ttl", ttl);
              editor.putLong("nttl", waitLowestTime);
              editor.apply();
              Logger.debug();
            }
          } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("ad config save error : ");
            sb2.append(msg);
            Logger.error();
            manager.clearConfig();
          }
        } catch (JSONException e) {
          e.printStackTrace();
          Logger.error();
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
      Logger.error();
    } finally {
      if (configConnection != null) {
        configConnection.disconnect();
      }
    }
  }
}
