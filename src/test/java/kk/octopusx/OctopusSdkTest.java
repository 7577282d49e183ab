/*
 * Robolectric tests for the octopus SDK: the fields of AdRequest's JSON, HttpRequester's postAsync
 * parsing and error codes, getAsync tracking, and ImageLoader with its BitmapCache. setUpSdk nulls
 * the DeviceInfo, SdkConfig and HttpRequester singletons before each test, starts the servers and
 * initialises SdkConfig with the application, so no state carries over between tests. post() sends
 * a request and blocks on Answer's latch until one callback arrives. It fails the test if no
 * callback arrives within ten seconds.
 */
package kk.octopusx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.awaitMain;
import static testsupport.TestSupport.setStatic;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kk.octopusx.ad.VideoAdParser;
import kk.octopusx.ads.NativeAdParser;
import kk.octopusx.component.ErrorCodes;
import kk.octopusx.component.image.BitmapCache;
import kk.octopusx.component.image.ImageLoader;
import kk.octopusx.component.net.HttpCallback;
import kk.octopusx.component.net.HttpRequester;
import kk.octopusx.model.BannerAdParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.OctopusServer;
import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class OctopusSdkTest {

    public static final String ENDPOINT = "http://rtb.adserver.example/v1/ads";

    /** Records the one answer of a request. */
    public static final class Answer implements HttpCallback {
        public Object result;
        public int code;
        public String message;
        private final CountDownLatch done = new CountDownLatch(1);

        public void onSuccess(Object response) {
            result = response;
            done.countDown();
        }

        public void onError(int errorCode, String errorMsg) {
            code = errorCode;
            message = errorMsg;
            done.countDown();
        }
    }

    /** Fresh SDK singletons, initialised for this test's application, and the stand-in servers. */
    public static void setUpSdk() throws Exception {
        setStatic(DeviceInfo.class, "self", null);
        setStatic(SdkConfig.class, "self", null);
        // The singletons are nulled before init so the new instances are built from this
        // application's current state.
        setStatic(HttpRequester.class, "instance", null);
        StubServers.start();
        SdkConfig.getInstance().init(RuntimeEnvironment.getApplication());
    }

    public static Answer post(String url, String adUnitId) throws Exception {
        Answer answer = new Answer();
        HttpRequester.getInstance().postAsync(url, AdRequest.create(RuntimeEnvironment.getApplication(), "first_price", adUnitId), answer);
        // Waits at most ten seconds; a request that never answers fails the test here instead of
        // hanging it.
        assertTrue(answer.done.await(10, TimeUnit.SECONDS));
        return answer;
    }

    @Before
    public void setUp() throws Exception {
        setUpSdk();
    }

    @Test
    public void requestCarriesAppAndDeviceFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installs this package and then rebuilds the SDK state, so the fresh singletons are
        // created after the install.
        shadowOf(app.getPackageManager()).installPackage(store);
        setUpSdk();
        // The advertising id is filled in asynchronously, so awaitMain waits for it before the
        // JSON is built.
        assertTrue(awaitMain(() -> DeviceInfo.getInstance().advertisingId != null));

        JSONObject json = new JSONObject(AdRequest.create(app, "first_price", "test-banner").toJson(app));
        assertEquals("YOUR_OX_KEY", json.getString("app_key"));
        assertEquals(app.getPackageName(), json.getString("app_bundle"));
        assertEquals(DeviceInfo.getInstance().advertisingId, json.getString("ifa"));
        assertEquals(Build.MANUFACTURER, json.getString("make"));
        assertEquals(Build.VERSION.RELEASE, json.getString("osv"));
        assertEquals("test-banner", json.getString("auid"));
    }

    @Test
    public void postAsyncParsesBannerNativeAndVideo() throws Exception {
        // Each unit id returns a different ad type, and the result's class shows which parser
        // handled it.
        BannerAdParser banner = (BannerAdParser) post(ENDPOINT, "test-banner").result;
        assertTrue(banner.getHtml().contains("img/ff8800.png"));

        NativeAdParser nativeAd = (NativeAdParser) post(ENDPOINT, "test-native").result;
        assertEquals("Fresh coffee daily", nativeAd.getTitle());
        assertEquals("https://rtb.adserver.example/img/44aa44.png", nativeAd.getImageUrl());
        nativeAd.onShown();
        // Two onShown calls still hit the impression tracker only once, as asserted below, while
        // the single click counts once.
        nativeAd.onShown();
        nativeAd.onClicked();
        assertTrue(awaitMain(() -> OctopusServer.hits("/track/native-click") == 1 && OctopusServer.hits("/track/native-imp") > 0));
        assertEquals(1, OctopusServer.hits("/track/native-imp"));

        VideoAdParser video = (VideoAdParser) post(ENDPOINT, "test-video").result;
        // The video parser exposes the duration and the end card's MIME type from the response.
        assertEquals(4, video.getDuration());
        assertEquals("image/jpeg", video.getEndCard().getMimeType());
    }

    @Test
    public void postAsyncErrorsReachOnError() throws Exception {
        // The server's message comes back as-is on a no-fill answer, and an HTTP status such as
        // 404 comes back as the code.
        assertEquals("no fill", post(ENDPOINT, "nothing-here").message);
        assertEquals(404, post("http://rtb.adserver.example/v2/ads", "test-banner").code);
        // A malformed body maps to INVALID_RESPONSE, and an unreachable host maps to
        // NETWORK_ERROR.
        assertEquals(ErrorCodes.INVALID_RESPONSE, post(ENDPOINT, "test-broken").code);
        assertEquals(ErrorCodes.NETWORK_ERROR, post("http://offline.example/v1/ads", "test-banner").code);

        // Signed with another secret than the app's
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("OX_SECRET", "another");
        // DeviceInfo is nulled so the next request is built after the meta-data change; the server
        // then answers "bad sign".
        setStatic(DeviceInfo.class, "self", null);
        assertEquals("bad sign", post(ENDPOINT, "test-banner").message);

        // An app whose manifest has no meta-data at all
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        // With no meta-data at all, the request is still sent, and the server answers "bad sign".
        setStatic(DeviceInfo.class, "self", null);
        assertEquals("bad sign", post(ENDPOINT, "test-banner").message);
    }

    @Test
    public void getAsyncTracksAndImageLoaderDisplaysHttpsImageThenFromMemory() throws Exception {
        // getAsync only hits the URL, so success is observed through the server's hit count.
        HttpRequester.getInstance().getAsync("http://rtb.adserver.example/track/get-test");
        assertTrue(awaitMain(() -> OctopusServer.hits("/track/get-test") == 1));

        String url = "https://rtb.adserver.example/img/3366cc.png";
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().display(first, url);
        assertTrue(awaitMain(() -> first.getDrawable() != null));
        Bitmap bitmap = ((BitmapDrawable) first.getDrawable()).getBitmap();
        // Reading a pixel checks the drawable holds the decoded downloaded image.
        assertEquals(0xff3366cc, bitmap.getPixel(10, 10));
        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().display(second, url);
        shadowOf(Looper.getMainLooper()).idle();
        // The second display is served from memory, the same Bitmap instance, and the image URL is
        // fetched only once.
        assertSame(bitmap, ((BitmapDrawable) second.getDrawable()).getBitmap());
        assertEquals(1, OctopusServer.hits("/img/3366cc.png"));
    }

    @Test
    public void imageLoaderDisplaysHttpImagesWhileLoadsFillTheCache() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Plain http image URLs are displayed as well.
        ImageLoader.getInstance().display(view, "http://rtb.adserver.example/img/aa3366.png");
        assertTrue(awaitMain(() -> view.getDrawable() != null));
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();

        // Loads on four pool threads put and look up more images than the cache holds.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<?>> loads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            String prefix = "https://rtb.adserver.example/img/" + t + "/";
            loads.add(pool.submit(() -> {
                // Each thread writes 5000 keys under its own prefix, 20000 in all, and looks up
                // key i/2, a key it wrote earlier that may already be evicted.
                for (int i = 0; i < 5000; i++) {
                    BitmapCache.getInstance().put(prefix + i, shown);
                    BitmapCache.getInstance().get(prefix + (i / 2));
                }
            }));
        }
        for (Future<?> load : loads) {
            // get() rethrows any exception from a load wrapped in ExecutionException, so a failure
            // on a pool thread fails the test.
            load.get();
        }
        pool.shutdown();
    }
}
