package com.facebook.ads.internal.y.e;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for the ad SDK's tracking ping: a background GET of each URL given to execute, with the
 * extras (if any) added as query parameters.
 */
public class e_2 extends AsyncTask<String, Void, Void> {

    private final Map<String, String> extras;

    public e_2(Context context, Map<String, String> extras) {
        this.extras = extras;
    }

    @Override
    protected Void doInBackground(String... urls) {
        for (String url : urls) {
            Uri.Builder uri = Uri.parse(url).buildUpon();
            if (extras != null) {
                extras.forEach(uri::appendQueryParameter);
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
                Log.i("e_2", "ping " + uri.build() + ": " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException e) {
                Log.w("e_2", "ping " + url + " failed", e);
            }
        }
        return null;
    }
}
