/*
 * Performs a GET on a pool thread. It appends an optional query string, sends the shared user
 * agent and reports a non-empty 200 body as a String through the callback. Other statuses, an
 * empty body and I/O failures go to onError. Its only constructor leaves params and callback null,
 * so this request sends only the bare URL and reports nothing back.
 */
package kk.octopusx.component.net;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kk.octopusx.component.ErrorCodes;

final class GetTask implements Runnable {

	final HttpRequester owner;
	final String url;
	final QueryParams params;
	final HttpCallback callback;

	/**
	 * With params and callback both null, the query-string step and every callback branch below
	 * are skipped.
	 */
	GetTask(final HttpRequester requester, final String url) {
		owner = requester;
		this.url = url;
		this.params = null;
		this.callback = null;
	}

	@Override
	public final void run() {
		// The check runs on the pool thread, and submit stores the exception in the returned
		// Future instead of reporting it to the caller.
		if (TextUtils.isEmpty(this.url))
            throw new IllegalArgumentException("url is null");

        StringBuffer requestURL = new StringBuffer(url);

        if (params != null) {
            String queryString = params.toQueryString();
            if (!TextUtils.isEmpty(queryString)) {
                requestURL.append("?");
                requestURL.append(queryString);
            }
        }

        HttpURLConnection conn = null;
        try {
            URL url = new URL(requestURL.toString());
            conn = (HttpURLConnection) url.openConnection();

            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");

            conn.addRequestProperty("User-Agent", owner.getUserAgent());

            conn.connect();

            int responseCode = conn.getResponseCode();

            // A response code is still fetched without a callback, so the request is fully sent
            // either way.
            if (callback != null) {
	            if (responseCode == HttpURLConnection.HTTP_OK) {
	                InputStream is = conn.getInputStream();
	                String data;
	                // A null stream or an empty body string both count as a server error, not as
	                // success.
	                if (is != null && !TextUtils.isEmpty(data = HttpRequester.readStream(is))) {
	                    callback.onSuccess(data);
	                } else {
	                    callback.onError(ErrorCodes.SERVER_ERROR, "response data null");
	                }
	            } else {
	    			callback.onError(ErrorCodes.SERVER_ERROR, "server response error");
	            }
            }
        } catch (IOException e) {
        	// Network failures and timeouts arrive here as IOException and become NETWORK_ERROR.
        	if (callback != null)
        		callback.onError(ErrorCodes.NETWORK_ERROR, e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
	}
}
