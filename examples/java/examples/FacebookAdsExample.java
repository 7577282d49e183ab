/*
 * Drives the ad SDK in com.facebook.ads under Robolectric through four scenarios on one plain
 * activity, in the order run calls them: a native ad with its AdChoices view, a native video ad,
 * the hide and report flow, and two full-screen ads. Each scenario registers an ad for a
 * placement, loads it through the SDK classes, and prints what the SDK reports, what it opens and
 * what it shows. The main looper advances only when idle is called, so timed SDK work runs only at
 * those points. reportFlow registers no ad of its own and loads "home_native", which nativeAd
 * registered earlier. mediaEventsPrinted carries state from one mediaEvents call to the next.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.mediaStates;
import static testsupport.Views.texts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdLoaderWrapper;
import com.facebook.ads.FullInterstitialListener;
import com.facebook.ads.InterstitialAdWrapper;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.internal.adapters.NativeAdapter;
import com.facebook.ads.internal.events.AdContent;
import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;
import com.facebook.ads.internal.adapters.au;
import com.facebook.ads.internal.b.e_2;
import com.facebook.ads.internal.m.a_2;
import com.facebook.ads.internal.m.c_2;
import com.facebook.ads.internal.q.b_2;
import com.facebook.ads.internal.nativead.NativeAdCore;
import com.facebook.ads.internal.nativead.NativeAdImageData;
import com.facebook.ads.internal.nativead.StarRatingData;
import com.facebook.ads.internal.view.adreport.ReportCompleteListener;
import com.facebook.ads.internal.view.adreport.ReportFlowBase;
import com.facebook.ads.internal.view.adreport.ReportViewFactory;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import testsupport.Views;

/**
 * Uses the ad SDK in com.facebook.ads as an app would, under Robolectric, and prints what happens.
 * Run with: mvn -B test -Dtest=FacebookAdsExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookAdsExample {

    /**
     * The single activity that every scenario builds views in and sets content on. run sets it
     * before any scenario starts, and opened reads started intents from it.
     */
    private Activity activity;
    /**
     * How many entries of mediaStates() have already been printed, so mediaEvents prints only the
     * new ones; it starts at 0 and is set to the list size at each call.
     */
    private int mediaEventsPrinted;

    private static void say(String line) {
        System.out.println("[example] " + line);
    }

    /**
     * Returns an ARGB_8888 bitmap of the given size filled with one colour, so each ad image is a
     * plain block of colour.
     */
    private static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /**
     * Advances the main looper's clock by the given time and runs every task that falls due within
     * it; idle(0) runs only tasks that are already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Takes the next intent the activity asked to start and removes it from the queue, so each
     * call reports a new start. Returns "nothing" when no start was recorded, and otherwise the
     * intent's data URI string.
     */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? "nothing" : intent.getDataString();
    }

    /**
     * Dispatches a single ACTION_DOWN at the view's origin with zero times; no ACTION_UP follows.
     */
    private static void tap(AdChoicesView view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Saves a picture of the activity's window under target/. */
    private void screenshot(String name) throws IOException {
        say("saved " + Views.save(activity.getWindow().getDecorView(), name));
    }

    /**
     * Creates a native ad for the placement with a listener that prints each callback tagged with
     * the placement id. It then calls cacheAllMedia and runs the tasks already due, so callbacks
     * posted by then are printed before the caller reads the ad.
     */
    private NativeAd load(String placementId) {
        NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded() {
                say(placementId + ": loaded");
            }

            @Override
            public void onAdAttached(Ad ad) {
                say(placementId + ": attached to its views");
            }

            @Override
            public void onAdError(AdError error) {
                say(placementId + ": error " + error.getErrorCode() + " " + error.getErrorMessage());
            }

            @Override
            public void onAdDismissed() {
                say(placementId + ": dismissed");
            }
        });
        nativeAd.cacheAllMedia();
        idle(0);
        return nativeAd;
    }

    @Test
    public void run() throws IOException {
        // setup() takes the bare Activity through create, start and resume, so it has a window for
        // content views and screenshots.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The order matters: reportFlow loads the placement that nativeAd registered.
        nativeAd();
        videoAd();
        reportFlow();
        fullScreenAds();
    }

    /** A native ad loaded and registered on views, its AdChoices view tapped open and closed. */
    private void nativeAd() {
        // The host's part: the stand-in ad service gets an ad for the placement "home_native".
        NativeAdapter given = new NativeAdapter();
        given.texts.put("headline", "Fresh Coffee Daily");
        given.texts.put("body", "Beans roasted this morning, at your door by noon.");
        given.texts.put("call_to_action", "Order now");
        given.texts.put("social_context", "1,204 people like this");
        given.texts.put("advertiser", "Bean Co");
        given.texts.put("link_url", "https://coffee.example/order");
        given.texts.put("ad_choices_link_text", "AdChoices");
        given.texts.put("ad_choices_url", "https://adchoices.example/why");
        // Each image is one flat colour; the icon is 48x48, and nativeAd later prints the size of
        // the icon view's drawable.
        given.coverImage = new NativeAdImageData(solid(320, 180, 0xFF8D6E63));
        given.iconImage = new NativeAdImageData(solid(48, 48, 0xFF3578E5));
        given.adChoicesIcon = new NativeAdImageData(solid(16, 16, 0xFF606770));
        // A rating of 4.5 on a scale of 5, read back through getStarRating's value and scale.
        given.starRating = new StarRatingData(4.5, 5);
        NativeAdCore.addAd("home_native", given);

        // No ad is registered for "other_native", so this load prints what the listener hears for
        // a placement with nothing to serve.
        load("other_native");
        NativeAd nativeAd = load("home_native");
        say("title: " + nativeAd.getTitle() + " | body: " + nativeAd.getDescription());
        say("call to action: " + nativeAd.getCallToAction() + " | social: " + nativeAd.getSocialContext()
                + " | advertiser: " + nativeAd.getAdvertiser());
        say("rating: " + nativeAd.getStarRating().getValue() + " of " + nativeAd.getStarRating().getScale()
                + " | AdChoices text: " + nativeAd.getAdUrl());

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(activity);
        TextView title = new TextView(activity);
        title.setText(nativeAd.getTitle());
        MediaView media = new MediaView(activity);
        Button cta = new Button(activity);
        cta.setText(nativeAd.getCallToAction());
        // The view is added first, so it sits at the top of the vertical layout.
        AdChoicesView adChoices = new AdChoicesView(activity, nativeAd, true);
        root.addView(adChoices);
        root.addView(icon);
        root.addView(title);
        root.addView(media);
        root.addView(cta);
        // The views are already in the activity's window when registerViews is called.
        activity.setContentView(root);
        // Only title and cta are in the list; cta is clicked next to print what a tap on a listed
        // view opens.
        nativeAd.registerViews(root, media, icon, Arrays.asList(title, cta));
        // Runs the due tasks before the icon drawable is read; getDrawable would give null if no
        // image had been set on the icon view.
        idle(0);
        say("icon view shows a " + icon.getDrawable().getIntrinsicWidth() + "x"
                + icon.getDrawable().getIntrinsicHeight() + " image (the icon)");
        cta.performClick();
        say("tapped \"" + cta.getText() + "\": opened " + opened());

        // The width is read before the tap, 400 ms after it, and after a further 3 s. The second
        // tap comes before the 3 s wait.
        say("AdChoices view: " + adChoices.getWidth() + " px wide");
        tap(adChoices);
        idle(400);
        say("tapped AdChoices: expanded to " + adChoices.getWidth() + " px, opened " + opened());
        tap(adChoices);
        say("tapped AdChoices again: opened " + opened());
        idle(3000);
        say("3 s later: collapsed to " + adChoices.getWidth() + " px");

        // The same cta click is repeated after unregisterViews to show what a tap opens once the
        // ad no longer holds the views.
        nativeAd.unregisterViews();
        cta.performClick();
        say("unregistered; tapped \"" + cta.getText() + "\": opened " + opened());
        // The title is read after destroy to show what a destroyed ad returns.
        nativeAd.destroy();
        say("destroyed; title now " + nativeAd.getTitle());
    }

    /** Prints the media state changes that the stand-in ad core has logged since the last call. */
    private void mediaEvents(String after) {
        // Reads the whole log each time and prints only the part past mediaEventsPrinted. For
        // example, with 2 entries printed before and 5 now, it prints the entries at indices 2, 3
        // and 4, then stores 5.
        List<String> heard = mediaStates();
        say(after + ": the core hears " + heard.subList(mediaEventsPrinted, heard.size()));
        mediaEventsPrinted = heard.size();
    }

    /** A native ad with a video: played in its media view, paused while hidden, tapped, played to the end. */
    private void videoAd() {
        // The host's part: the stand-in ad service gets a video ad for the placement "home_video".
        NativeAdapter given = new NativeAdapter();
        given.texts.put("headline", "City Bikes");
        given.texts.put("link_url", "https://bikes.example/");
        given.texts.put("video_url", "https://bikes.example/ride.mp4");
        given.coverImage = new NativeAdImageData(solid(320, 180, 0xFF2E7D32));
        NativeAdCore.addAd("home_video", given);

        NativeAd nativeAd = load("home_video");
        LinearLayout root = new LinearLayout(activity);
        MediaView media = new MediaView(activity);
        root.addView(media);
        activity.setContentView(root);
        mediaEvents("before registering");
        // null is passed where nativeAd passed the icon view, and the media view is the only
        // listed view, so the tap on the video tests the click.
        nativeAd.registerViews(root, media, null, List.of(media));
        idle(0);
        // Reaches the VideoView as the first child of the media view's second child. This depends
        // on how MediaView lays out its children, and the cast fails if that layout changes.
        VideoView video = (VideoView) ((ViewGroup) media.getChildAt(1)).getChildAt(0);
        ShadowVideoView player = shadowOf(video);
        mediaEvents("registered, the media view loads " + player.getVideoURIString());
        // ShadowVideoView plays nothing, so preparation, and later completion, are triggered by
        // calling the registered listeners directly with a null player.
        player.getOnPreparedListener().onPrepared(null);
        mediaEvents("video prepared and started");
        // Only visibility changes hide and show the media view; after each one, mediaEvents prints
        // what the core logged in response.
        media.setVisibility(View.INVISIBLE);
        mediaEvents("media view hidden");
        media.setVisibility(View.VISIBLE);
        mediaEvents("media view shown again");
        video.performClick();
        say("tapped the video: opened " + opened());
        player.getOnCompletionListener().onCompletion(null);
        mediaEvents("video completed");
        nativeAd.destroy();
    }

    /**
     * Taps the view in reportView that has this text, waits 500 ms of looper time, then prints
     * every text the report view now shows.
     */
    private void choose(View reportView, String text) {
        Views.tap(reportView, text);
        idle(500);
        say("tapped \"" + text + "\": shows " + texts(reportView));
    }

    /** The hide / report ad flow opened over a native ad: the ad hidden with a reason, then reported. */
    private void reportFlow() throws IOException {
        NativeAd nativeAd = load("home_native");
        NativeAdLayout adLayout = new NativeAdLayout(activity);
        MediaView media = new MediaView(activity);
        TextView title = new TextView(activity);
        title.setText(nativeAd.getTitle());
        adLayout.addView(media);
        adLayout.addView(title);
        activity.setContentView(adLayout);
        // The title is the only listed view, and the container is a NativeAdLayout, which is also
        // passed to createReportView.
        nativeAd.registerViews(adLayout, media, null, List.of(title));
        idle(0);

        // The stand-in report sink logs what it gets; here it is printed too.
        AdContent sink = new AdContent() {
            @Override
            public void logAdReport(String placementId, String report) {
                // The superclass call keeps the base logging, and the print follows it.
                super.logAdReport(placementId, report);
                say("report sent for " + placementId + ": " + report);
            }
        };
        ReportFlowBase reportView = ReportViewFactory.createReportView(activity, sink, "home_native", adLayout);
        // Prints the layout's size, what checkLayoutSize returns for it, and the concrete class
        // that createReportView returned.
        say("ad layout " + adLayout.getWidth() + "x" + adLayout.getHeight() + " px: "
                + ReportViewFactory.checkLayoutSize(adLayout) + ", report view "
                + reportView.getClass().getSimpleName());
        reportView.setListener(new ReportCompleteListener() {
            @Override
            public void onReportStarted() {
                say("report flow started");
            }

            @Override
            public void onReportSubmitted(FeedbackItem item, FeedbackAction action) {
                say("chose " + action + ": " + item.getTitle());
            }

            @Override
            public void onFlowFinished(boolean finished) {
                say("report flow finished");
            }
        });
        // The report view is added inside the same layout, over the ad; reset then opens the flow,
        // and its texts are printed.
        adLayout.addView(reportView);
        reportView.reset();
        idle(500);
        say("opened over the ad: shows " + texts(reportView));
        // Choices are matched by their visible text, so each one must equal a label on the screen
        // shown at that moment.
        choose(reportView, "Hide ad");
        screenshot("fb-report-hide-reasons");
        choose(reportView, "I keep seeing it");
        // reset starts the flow over, so the report path begins from the opening screen's texts.
        reportView.reset();
        say("opened again: shows " + texts(reportView));
        choose(reportView, "Report ad");
        choose(reportView, "Inappropriate");
        choose(reportView, "Violence");
        screenshot("fb-report-reported");
    }

    /** Prints the events of a full-screen ad. */
    private static final class Events implements AdListener, FullInterstitialListener {
        private final String name;

        Events(String name) {
            this.name = name;
        }

        @Override
        public void onAdLoaded() {
            say(name + ": loaded");
        }

        @Override
        public void onAdReady() {
            say(name + ": ready");
        }

        @Override
        public void onAdAttached(Ad ad) {
            say(name + ": displayed");
        }

        @Override
        public void onAdImpression() {
            say(name + ": impression");
        }

        @Override
        public void onAdVideoStarted() {
            say(name + ": video started");
        }

        @Override
        public void onAdVideoCompleted() {
            say(name + ": video completed");
        }

        @Override
        public void onAdClicked() {
            say(name + ": clicked");
        }

        @Override
        public void onAdDismissed() {
            say(name + ": dismissed");
        }

        @Override
        public void onAdError(AdError error) {
            say(name + ": error " + error.getErrorCode() + " " + error.getErrorMessage());
        }
    }

    /** An interstitial and a rewarded video: each loaded, shown once ready, dismissed and destroyed. */
    private void fullScreenAds() {
        // The host's part: the stand-in ad server gets an interstitial and a 15 s video ad.
        au interstitial = new au(b_2.INTERSTITIAL);
        // The 300 ms here is matched by idle(300) after loadAd, and the 15000 ms video by
        // idle(15000) after showAd.
        interstitial.loadMillis = 300;
        e_2.addAd("home_interstitial", new c_2(5000, new a_2(interstitial, null, null, null)));
        au video = new au(b_2.REWARDED_VIDEO);
        video.videoMillis = 15000;
        e_2.addAd("home_video", new c_2(5000, new a_2(video, null, null, null)));

        // Both wrappers are driven in the same order: listener first, then loadAd, then isReady
        // and showAd.
        AdLoaderWrapper adLoader = new AdLoaderWrapper(activity, "home_interstitial");
        adLoader.setAdListener(new Events("interstitial"));
        adLoader.loadAd();
        // isReady is printed straight after loadAd and again after the 300 ms wait, before showAd
        // is called.
        say("interstitial: loading, ready " + adLoader.isReady());
        idle(300);
        say("interstitial: ready " + adLoader.isReady() + "; showing it");
        say("interstitial: showAd() gave " + adLoader.showAd());
        // click and dismiss are called directly on the ad object in place of the user's taps.
        // Readiness and a second showAd are then printed for the dismissed ad.
        interstitial.click();
        say("interstitial: the user closes it");
        interstitial.dismiss();
        say("interstitial: ready " + adLoader.isReady() + "; showing it again");
        say("interstitial: showAd() gave " + adLoader.showAd());
        adLoader.destroy();

        InterstitialAdWrapper videoAd = new InterstitialAdWrapper(activity, "home_video");
        videoAd.setAdListener(new Events("video ad"));
        videoAd.loadAd();
        idle(0);
        say("video ad: ready " + videoAd.isReady() + "; showing it");
        say("video ad: showAd() gave " + videoAd.showAd());
        // Looper time that covers the whole 15000 ms video before it is dismissed.
        idle(15000);
        say("video ad: the user closes it");
        video.dismiss();
        videoAd.destroy();
        // isReady is read after destroy to print the destroyed ad's state.
        say("video ad: destroyed, ready " + videoAd.isReady());

        // No ad is registered for "other_video", so only the listener's response to an empty
        // placement is printed.
        InterstitialAdWrapper missing = new InterstitialAdWrapper(activity, "other_video");
        missing.setAdListener(new Events("other video ad"));
        missing.loadAd();
        idle(0);
    }
}
