/*
 * Posts an ad request as JSON and turns the reply into a parsed ad. A 200 reply must be an
 * envelope with code, msg and data. A non-zero code, a bad status, a parse failure or an I/O error
 * each go to onError. A zero code is dispatched on data.adType to the banner, native or video
 * parser.
 */
package kk.octopusx.component.net;

import android.text.TextUtils;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import kk.octopusx.AdRequest;
import kk.octopusx.ad.VideoAdParser;
import kk.octopusx.ads.NativeAdParser;
import kk.octopusx.component.ErrorCodes;
import kk.octopusx.model.BannerAdParser;

final class PostTask implements Runnable {

	final HttpRequester owner;
	final String url;
	final QueryParams params;
	final AdRequest body;
	final HttpCallback callback;

	/**
	 * params is always null, so the URL is sent without a query string.
	 */
	PostTask(final HttpRequester requester, final String url, final AdRequest data, HttpCallback callback) {
		owner = requester;
		this.url = url;
		this.params = null;
		this.body = data;
		this.callback = callback;
	}

	@Override
	public final void run() {
		// An empty url throws on the pool thread before any connection is made.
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
            // doOutput must be set before getOutputStream, or writing the body fails.
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");

            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("User-Agent", owner.getUserAgent());

            // The body is serialized with the requester's context and written as UTF-8 bytes.
            // Closing the stream ends the upload before the response is read.
            if (body != null) {
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                String json = body.toJson(owner.context);
                Log.e("REQ", json);
                dos.write(json.getBytes("UTF-8"));
                dos.flush();
                dos.close();
            }

            // Reading the response code sends the request even when no body was written.
            int responseCode = conn.getResponseCode();
            String responseMessage = conn.getResponseMessage();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                try {
                    String resultJSON = HttpRequester.readStream(is);
                    try {
                    	JSONObject reply = new JSONObject(resultJSON);
						// getInt and getString throw JSONException when a key is missing, which
						// leads to the parse-error callback.
						int code = reply.getInt("code");
						String msg = reply.getString("msg");

						// A non-zero code in the envelope is passed through unchanged as the error
						// code.
						if (code != 0) {
							callback.onError(code, msg);
						} else {
							// A missing data field, or one that is not an object, makes
							// getJSONObject throw, which also ends in the parse error.
							JSONObject data = reply.getJSONObject("data");
							if (data == null) {
								callback.onError(ErrorCodes.INVALID_RESPONSE, "resp data null");
								return;
							}

							// The ad type string picks the parser, and an unknown type ends
							// without any callback.
							String adType = data.getString("adType");
							if (adType.equals("banner")) {
								int width = 0;
								int height = 0;
								// Width and height default to 0 when absent. For example, a reply
								// with only "width":320 gives 320 by 0.
								if (data.has("width"))
									width = data.getInt("width");
								if (data.has("height"))
									height = data.getInt("height");
								JSONObject bannerAdData = (JSONObject)data.get("bannerAd");
								callback.onSuccess(BannerAdParser.parse(width, height, bannerAdData));
								return;
							} else if (adType.equals("native")) {
								// The native ad payload sits one level deeper, under
								// nativeAd.native.
								JSONObject nativeAd = (JSONObject)data.get("nativeAd");
								callback.onSuccess(NativeAdParser.parse((JSONObject)nativeAd.get("native")));
								return;
							} else if (adType.equals("video")) {
								callback.onSuccess(VideoAdParser.parse((JSONObject)data.get("videoAd")));
								return;
							}
						}

					} catch (JSONException e) {
						// Wrong casts in the branches above are ClassCastExceptions, which this
						// catch does not handle.
						callback.onError(ErrorCodes.INVALID_RESPONSE, "content parse error");
					}
                } catch (IOException e) {
                	// A failure while reading the body is reported as a network error.
                	callback.onError(ErrorCodes.NETWORK_ERROR, e.getMessage());
                }
            } else {
    			// For a non-200 status, the HTTP status code and its reason phrase become the
    			// error code and message.
    			callback.onError(responseCode, responseMessage);
            }
	    } catch (IOException e) {
	    	e.printStackTrace();
	    	// Connection, timeout and upload failures are reported as a network error after the
	    	// trace is printed.
	    	callback.onError(ErrorCodes.NETWORK_ERROR, e.getMessage());
	    } finally {
	        if (conn != null) {
	            conn.disconnect();
	        }
	    }
	}
}
