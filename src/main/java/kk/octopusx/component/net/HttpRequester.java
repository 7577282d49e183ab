/*
 * Shared singleton that holds the application context and user agent and runs GET, POST and
 * bitmap-download tasks on one lazily created pool. init should run first, because the tasks read
 * the user agent and the POST task reads the context from this object.
 */
package kk.octopusx.component.net;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kk.octopusx.AdRequest;

public final class HttpRequester {
	/**
	 * The context is read by PostTask to build its JSON body.
	 */
	Context context;
	/**
	 * The user agent stays null until init runs and is then sent as the User-Agent header by every
	 * task.
	 */
	String userAgent;

	private static HttpRequester instance;

	private ScheduledExecutorService executor;

	public static HttpRequester getInstance() {
		if (instance == null) {
			instance = new HttpRequester();
		}
		return instance;
	}

	/**
	 * Reads the whole stream in 1024-character chunks with the platform default charset until read
	 * returns -1, appending only the len chars read each time. An empty stream yields "". The
	 * stream is not closed here.
	 */
	static String readStream(InputStream in) throws IOException {
		StringBuilder sb = new StringBuilder();
		int len = -1;
		char[] buffer = new char[1024];
		InputStreamReader reader = new InputStreamReader(in);
		BufferedReader r = new BufferedReader(reader);
		while ((len = r.read(buffer)) != -1) {
			sb.append(buffer, 0, len);
		}
		return sb.toString();
	}

	/**
	 * One pool of 10 threads is created on first use and shared by all three async methods.
	 */
	private ScheduledExecutorService getExecutor() {
		if (executor == null) {
			executor = Executors.newScheduledThreadPool(10);
		}
		return executor;
	}

	/**
	 * On API 17 and later the static WebSettings lookup is used. Earlier versions build a WebView
	 * to read its default string. Any exception in either path sets the literal fallback.
	 */
	public final void init(Context context) {
		this.context = context;

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			    userAgent = WebSettings.getDefaultUserAgent(context);
			} else {
				WebView webview = new WebView(context);
			    userAgent = webview.getSettings().getUserAgentString();
			}
		} catch (Exception e) {
			userAgent = "User-Agent";
		}
	}

	/**
	 * This submits a GetTask, which calls back to no one.
	 */
	public final void getAsync(String url) {
		getExecutor().submit(new GetTask(this, url));
	}

	public final void postAsync(String url, AdRequest body, HttpCallback callback) {
		getExecutor().submit(new PostTask(this, url, body, callback));
	}

	public final void downloadBitmapAsync(String url, HttpCallback callback) {
		getExecutor().submit(new BitmapDownloadTask(this, url, callback));
	}

	public final String getUserAgent() {
		return userAgent;
	}
	
}
