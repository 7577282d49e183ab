package acr.browser.lightning.network;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpClient {

    /**
     * One shared client, so every call reuses its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // Asynchronous GET; the callback runs on an okhttp thread.
    public static void fetch(String url, Callback callback) {
        // The callback must switch to the main thread before touching views.
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
