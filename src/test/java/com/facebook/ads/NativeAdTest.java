/*
 * Tests NativeAd against ads registered in NativeAdCore. It covers reading a filled ad's texts,
 * images and rating, binding the ad to views with registerViews and releasing them, the no-fill
 * error, the AdChoices view in its expanding and label-only forms, and a video ad reporting
 * playback to the core. giveAd builds a NativeAdapter from fixed texts and bitmaps. load creates a
 * NativeAd, sets a Heard listener, asks for all media and idles the main looper so the load
 * callbacks run. Opened links are read from the next activity Intent the application started.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.mediaStates;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.facebook.ads.internal.adapters.NativeAdapter;
import com.facebook.ads.internal.nativead.NativeAdCore;
import com.facebook.ads.internal.nativead.NativeAdImageData;
import com.facebook.ads.internal.nativead.StarRatingData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    /**
     * Bitmaps shared by every ad. Tests compare them by identity; for example, the icon drawn into
     * an ImageView must be this ICON object.
     */
    private static final Bitmap COVER = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    private static final Bitmap ICON = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);

    /** Records what a native ad's listener hears. */
    private static final class Heard implements NativeAdListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdAttached(Ad ad) {
            events.add("attached");
        }

        @Override
        public void onAdError(AdError error) {
            events.add("error " + error.getErrorCode() + " " + error.getErrorMessage());
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Gives the stand-in an ad for the placement, with an AdChoices icon if asked. */
    private static NativeAdapter giveAd(String placementId, boolean adChoicesIcon) {
        NativeAdapter ad = new NativeAdapter();
        ad.texts.put("headline", "Fresh Coffee");
        ad.texts.put("body", "Roasted today");
        ad.texts.put("call_to_action", "Order");
        ad.texts.put("social_context", "2 friends like it");
        ad.texts.put("advertiser", "Bean Co");
        // Taps on registered views open link_url, and the AdChoices view opens ad_choices_url.
        ad.texts.put("link_url", "https://coffee.example/");
        ad.texts.put("ad_choices_url", "https://choices.example/");
        ad.coverImage = new NativeAdImageData(COVER);
        ad.iconImage = new NativeAdImageData(ICON);
        ad.starRating = new StarRatingData(4.5, 5);
        if (adChoicesIcon) {
            // Without this label and icon the AdChoices view shows only its default text, as the
            // label-only test shows.
            ad.texts.put("ad_choices_link_text", "About ads");
            ad.adChoicesIcon = new NativeAdImageData(ICON);
        }
        NativeAdCore.addAd(placementId, ad);
        return ad;
    }

    private NativeAd load(String placementId, Heard heard) {
        NativeAd nativeAd = new NativeAd(app, placementId);
        nativeAd.setAdListener(heard);
        nativeAd.cacheAllMedia();
        // Running the looper here means the listener has already heard the load result when this
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return nativeAd;
    }

    private String nextOpened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Returns null when no activity was started since the last read, so a test can assert that
        // a tap opened nothing.
        return intent == null ? null : intent.getDataString();
    }

    private static void tap(AdChoicesView view) {
        // Sends a single ACTION_DOWN at (0, 0) with no ACTION_UP; the AdChoices view reacts to
        // this alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void loadedAdIsReadAndRegisteredOnViews() {
        giveAd("fb-filled", false);
        Heard heard = new Heard();
        NativeAd nativeAd = load("fb-filled", heard);
        assertEquals(List.of("loaded"), heard.events);
        assertEquals("Fresh Coffee", nativeAd.getTitle());
        assertEquals("Roasted today", nativeAd.getDescription());
        assertEquals("Order", nativeAd.getCallToAction());
        assertEquals("2 friends like it", nativeAd.getSocialContext());
        assertEquals("Bean Co", nativeAd.getAdvertiser());
        // getAdUrl stays null even though link_url is set.
        assertNull(nativeAd.getAdUrl());
        assertNotNull(nativeAd.getCoverImage());
        assertNotNull(nativeAd.getIconImage());
        assertNull(nativeAd.getVideo());
        assertEquals(4.5, nativeAd.getStarRating().getValue(), 0);
        assertEquals(5, nativeAd.getStarRating().getScale(), 0);

        ImageView icon = new ImageView(app);
        Button cta = new Button(app);
        AdChoicesView adChoices = new AdChoicesView(app, nativeAd, true);
        nativeAd.registerViews(new FrameLayout(app), new MediaView(app), icon, Arrays.asList(cta, adChoices));
        // registerViews draws the ad's icon into the given ImageView.
        assertSame(ICON, ((BitmapDrawable) icon.getDrawable()).getBitmap());
        assertEquals(List.of("loaded", "attached"), heard.events);
        // The SDK's own AdChoices view keeps its touch handling and is not registered for clicks.
        assertFalse(adChoices.hasOnClickListeners());
        cta.performClick();
        assertEquals("https://coffee.example/", nextOpened());

        nativeAd.unregisterViews();
        // unregisterViews removes the click listeners that registerViews set.
        assertFalse(cta.hasOnClickListeners());
        nativeAd.registerViews(new FrameLayout(app), null, null, List.of(cta));
        // destroy also drops the registered click listeners and clears the ad's data, so getTitle
        // returns null afterwards.
        nativeAd.destroy();
        assertFalse(cta.hasOnClickListeners());
        assertNull(nativeAd.getTitle());
    }

    @Test
    public void noFillReachesTheListener() {
        Heard heard = new Heard();
        NativeAd nativeAd = load("fb-empty", heard);
        // No ad was given for this placement, so the listener gets error 1001 with the message No
        // fill, and every getter returns null.
        assertEquals(List.of("error 1001 No fill"), heard.events);
        assertNull(nativeAd.getTitle());
        assertNull(nativeAd.getCoverImage());
        assertNull(nativeAd.getIconImage());
        assertNull(nativeAd.getStarRating());
    }

    @Test
    public void adChoicesIconExpandsOpensTheLinkAndCollapses() {
        giveAd("fb-choices", true);
        NativeAd nativeAd = load("fb-choices", new Heard());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdChoicesView view = new AdChoicesView(activity, nativeAd, true);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // The collapsed width is 20 dp, converted with the view's density and rounded.
        int collapsed = Math.round(20 * view.density);
        assertEquals("About ads", view.textView.getText().toString());
        // With an icon ad the view holds two children; the label-only form below holds one.
        assertEquals(2, view.getChildCount());
        assertEquals(collapsed, view.getWidth());

        // The first tap only expands the view. After 400 ms of animation it is wider and its text
        // has width, but no link has opened.
        tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(view.getWidth() > collapsed);
        assertTrue(view.textView.getWidth() > 0);
        assertNull(nextOpened());
        // A second tap while the view is expanded opens ad_choices_url.
        tap(view);
        assertEquals("https://choices.example/", nextOpened());
        // After 2500 ms the view is still expanded; 1000 ms later it is back to the collapsed
        // width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(view.getWidth() > collapsed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(collapsed, view.getWidth());
        assertFalse(view.isCollapsed);
    }

    @Test
    public void labelOnlyAdChoicesOpensTheLinkAtOnce() {
        giveAd("fb-label", false);
        NativeAd nativeAd = load("fb-label", new Heard());
        AdChoicesView view = new AdChoicesView(app, nativeAd, true);
        // Without an icon the view shows the default AdChoices label as its only child, and one
        // tap opens the link straight away.
        assertEquals("AdChoices", view.textView.getText().toString());
        assertEquals(1, view.getChildCount());
        tap(view);
        assertEquals("https://choices.example/", nextOpened());

        giveAd("fb-nopopup", true);
        // With the third argument false, the icon is not added even though the ad has one.
        assertEquals(1, new AdChoicesView(app, load("fb-nopopup", new Heard()), false).getChildCount());
    }

    @Test
    public void aVideoAdsStartAndCompletionReachTheCore() {
        // Adding video_url turns this into a video ad, so the MediaView's videoRenderer hosts a
        // VideoView.
        giveAd("fb-video", false).texts.put("video_url", "https://coffee.example/ad.mp4");
        MediaView media = new MediaView(app);
        load("fb-video", new Heard()).registerViews(new FrameLayout(app), media, null, List.of(media));
        VideoView video = (VideoView) media.videoRenderer.getChildAt(0);
        ShadowVideoView player = shadowOf(video);
        assertEquals("https://coffee.example/ad.mp4", player.getVideoURIString());
        // No media state is reported before the player is prepared.
        assertEquals(List.of(), mediaStates());
        // The listeners stored on the shadow are called directly to simulate preparation and then
        // completion.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        player.getOnCompletionListener().onCompletion(null);
        // Each of the ad's media listeners and the renderer's subscribers tells the core.
        assertEquals(List.of("media playing (media)", "media playing (media)", "media playing (media)",
                "media stopped (media)", "media stopped (media)"), mediaStates());
        // A tap on the video is a click on the media view, registered here.
        video.performClick();
        assertEquals("https://coffee.example/", nextOpened());

        // Clears the log so that states from the video ad are not counted again for the cover ad.
        ShadowLog.clear();
        giveAd("fb-cover", false);
        MediaView cover = new MediaView(app);
        load("fb-cover", new Heard()).registerViews(new FrameLayout(app), cover, null, null);
        // Without video_url the renderer is hidden and no media state is reported.
        assertEquals(View.GONE, cover.videoRenderer.getVisibility());
        assertEquals(List.of(), mediaStates());
    }
}
