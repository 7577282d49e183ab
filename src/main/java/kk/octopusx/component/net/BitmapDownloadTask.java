/*
 * Pool-thread download of one image. It issues a GET with the shared user agent, decodes the body
 * into a bitmap and hands it to the callback when the status is 200 and decoding succeeds.
 */
package kk.octopusx.component.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class BitmapDownloadTask implements Runnable {

	final HttpRequester owner;
	final String url;
	final HttpCallback callback;

	BitmapDownloadTask(final HttpRequester requester, final String url, final HttpCallback callback) {
		this.owner = requester;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public final void run() {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(this.url);
            conn = (HttpURLConnection) url.openConnection();

            // Connecting and reading each give up after 5000 ms, which throws an IOException that
            // is handled below.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");

            // The user agent comes from HttpRequester.init and is null if init has not run.
            conn.addRequestProperty("User-Agent", owner.getUserAgent());

            conn.connect();

            int responseCode = conn.getResponseCode();

            // Any other status, and a body that BitmapFactory cannot decode, ends without calling
            // the callback.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                if (bitmap != null)
                	callback.onSuccess(bitmap);
            }
        } catch (IOException e) {
        	// I/O failures are only printed, and the callback is not told.
        	e.printStackTrace();
        } finally {
            if (conn != null) {
                // The disconnect in finally runs on success, on failure and after a non-200 status
                // alike.
                conn.disconnect();
            }
        }
	}
}
