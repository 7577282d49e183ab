/*
 * Covers the home feed's ad pieces. BannerPreloader keeps a banner created ahead of time in its
 * static current, and BannerViewHolder adopts that view into its row. BufferedAds fills a per-slot
 * buffer of native ads and hands them out in load order. NativeAdViewHolder hides or shows body,
 * button and icon by what the ad provides. Ads come from AdInventory entries registered per unit
 * id and finish loading when the main looper runs. setUp resets the shared statics, so ads and
 * buffers do not leak between tests.
 */
package acr.browser.lightning.home.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.setStatic;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdInventory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.synovan.AdCache;
import com.synovan.common.MangoNativeAd;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedbrowser.explorer.freenews.R;

@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        setStatic(AdCache.class, "instance", null);
        setStatic(BufferedAds.class, "buffers", new HashMap<>());
        BannerPreloader.current = null;
        AdInventory.clear();
    }

    private View inflate(int layout) {
        // Inflates with no parent, as a row would be before it is attached to a list.
        return LayoutInflater.from(app).inflate(layout, null, false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preloadedBannerIsHandedToTheBannerRow() {
        AdInventory.putBanner("YOUR_BANNER_HOME_AD_UNIT_ID", "Home banner");
        BannerPreloader.preload(app);
        // The view is captured before loading, so the test can check that the holder adopts this
        // exact instance.
        View preloaded = BannerPreloader.current.getAdView();
        idle();
        ViewGroup row = (ViewGroup) new BannerViewHolder(inflate(R.layout.layout_ad_banner)).itemView;
        // Once loaded, the holder puts the preloaded view after the spinner at index 1 and hides
        // the spinner.
        assertSame(preloaded, row.getChildAt(1));
        assertEquals(View.GONE, row.findViewById(R.id.adLoadingPB).getVisibility());

        // Not loaded yet: the spinner, then the banner once it loads.
        BannerPreloader.preload(app);
        preloaded = BannerPreloader.current.getAdView();
        row = (ViewGroup) new BannerViewHolder(inflate(R.layout.layout_ad_banner)).itemView;
        // Until the banner loads, the row holds only the spinner, which is visible.
        assertEquals(1, row.getChildCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.adLoadingPB).getVisibility());
        idle();
        // When loading finishes, the same view is inserted at index 1 and the spinner hides.
        assertSame(preloaded, row.getChildAt(1));
        assertEquals(View.GONE, row.findViewById(R.id.adLoadingPB).getVisibility());
    }

    @Test
    public void bufferKeepsTwoAdsAndHandsThemOutInOrder() {
        for (String name : new String[]{"Ad A", "Ad B"}) {
            AdInventory.putNative("YOUR_NATIVE_HOME_NEWS_FEED_AD_UNIT_ID", name, "", "", "", "", "https://ad.example/");
        }
        BufferedAds buffer = BufferedAds.get("NATIVE_HOME_NEWS_FEED");
        buffer.fill(app);
        // fill starts loading, and the buffer is ready only after the main looper runs.
        assertTrue(buffer.isLoading());
        idle();
        assertTrue(buffer.isReady());
        // Already full: nothing to load, and not left loading.
        buffer.fill(app);
        assertFalse(buffer.isLoading());
        // Ads come out in the order they were registered. A third call returns null once the
        // buffer is empty.
        assertEquals("Ad A", buffer.next().getAd().getHeadline());
        assertEquals("Ad B", buffer.next().getAd().getHeadline());
        assertNull(buffer.next());

        AdInventory.clear();
        // With an empty inventory the load ends without ads, leaving the buffer neither loading
        // nor ready.
        buffer.fill(app);
        idle();
        assertFalse(buffer.isLoading());
        assertFalse(buffer.isReady());
    }

    @Test
    public void nativeRowHidesEmptyFieldsAndShowsThemAgain() {
        NativeAdViewHolder holder = new NativeAdViewHolder(inflate(R.layout.layout_ad_native));
        // Empty body and button text and a null icon hide those three views.
        holder.bind(new MangoNativeAd(new UnifiedNativeAd("Plain", "", "", null, null, "https://ad.example/", new AdListener())));
        View row = holder.itemView;
        assertEquals("Plain", ((TextView) row.findViewById(R.id.titleTV)).getText().toString());
        for (int id : new int[]{R.id.bodyTV, R.id.callToActionBtn, R.id.iconIV}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }

        // Rebinding the same holder with a full ad brings the views back, so bind must set
        // visibility both ways.
        holder.bind(new MangoNativeAd(new UnifiedNativeAd("Full", "Body", "Install", Uri.parse("https://ad.example/i.png"), null,
                "https://ad.example/", new AdListener())));
        assertEquals("Body", ((TextView) row.findViewById(R.id.bodyTV)).getText().toString());
        assertEquals("Install", ((TextView) row.findViewById(R.id.callToActionBtn)).getText().toString());
        for (int id : new int[]{R.id.bodyTV, R.id.callToActionBtn, R.id.iconIV}) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }
    }
}
