/*
 * Runs a VAST video ad from its parsed response through the activity it launches, checking each
 * step against the stub server's tracking hits. The prepared video starts and fires the
 * impression, start and quartile trackers. A countdown blocks taps and closing until it ends,
 * after which a tip appears and a tap opens the click-through URL. Completion removes the video,
 * shows an end card, and a final close finishes the activity.
 */
package kk.octopusx.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.awaitMain;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.TimerTask;

import kk.octopusx.OctopusSdkTest;
import kk.octopusx.ad.VideoAdParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import stubs.server.OctopusServer;

@RunWith(RobolectricTestRunner.class)
public class VastVideoActivityTest {

    private static boolean tracked(String event) throws InterruptedException {
        // True once the stub server has counted exactly one hit on the event's tracking path; a
        // second hit would fail it.
        return awaitMain(() -> OctopusServer.hits("/track/video-" + event) == 1);
    }

    // The second after the start at which the event was tracked, in the quartile timer's own time.
    private static long trackedAtSecond(VastVideoActivity activity, String event, long started) throws Exception {
        assertTrue(tracked(event));
        // The private timerTask is read by reflection. Its scheduledExecutionTime minus the play
        // start, rounded to seconds, gives the second that is checked: for example, 2030 ms
        // becomes 2.
        Field task = VastVideoActivity.class.getDeclaredField("timerTask");
        task.setAccessible(true);
        return Math.round((((TimerTask) task.get(activity)).scheduledExecutionTime() - started) / 1000.0);
    }

    private static void tap(View view) {
        // Only a down event is sent, at (5, 5), with no up event, and that is enough for the
        // view's touch handling to count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void playsVideoWithCountdownTipClickCompletionAndEndCard() throws Exception {
        OctopusSdkTest.setUpSdk();
        Application app = RuntimeEnvironment.getApplication();
        VideoAdParser ad = (VideoAdParser) OctopusSdkTest.post(OctopusSdkTest.ENDPOINT, "test-video").result;
        VastAdManager.getInstance().show(app, ad);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VastVideoActivity.class.getName(), started.getComponent().getClassName());
        // setup() drives the activity through create, start and resume from the intent that the
        // manager started.
        VastVideoActivity activity = Robolectric.buildActivity(VastVideoActivity.class, started).setup().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Main-looper work delayed by up to 200 ms is run, so the player view and the impression
        // tracker are in place.
        main.idleFor(Duration.ofMillis(200));
        // The activity's video view is found by this fixed id.
        VideoView video = activity.findViewById(88888);
        ShadowVideoView player = shadowOf(video);
        assertEquals("https://rtb.adserver.example/video/320x180.mp4", player.getVideoURIString());
        assertTrue(tracked("imp"));

        long playing = System.currentTimeMillis();
        // Calling the prepared listener directly stands in for the player getting ready. The time
        // taken just before it is the base that trackedAtSecond measures from.
        player.getOnPreparedListener().onPrepared(null);
        main.idle();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
        assertTrue(tracked("start"));
        // The 4 s video's quartiles: the timer's first tick is a second after the start.
        assertEquals(1, trackedAtSecond(activity, "q1", playing));
        assertEquals(2, trackedAtSecond(activity, "mid", playing));
        assertEquals(3, trackedAtSecond(activity, "q3", playing));

        // Before the countdown ends a tap or the close button does nothing; after it the tip shows.
        tap(video);
        activity.closeButton.performClick();
        main.idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.tipView.getVisibility());
        // Advancing the looper by 5 s lets the countdown finish, so the close button is done and
        // the tip shows.
        main.idleFor(Duration.ofSeconds(5));
        assertTrue(activity.closeButton.isFinished());
        assertEquals(View.VISIBLE, activity.tipView.getVisibility());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/video")).addCategory(Intent.CATEGORY_BROWSABLE);
        // Without a resolve entry, the browsable VIEW intent would match no activity, and the
        // click-through could not start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
        tap(video);
        main.idle();
        assertEquals("https://shop.example/video", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(tracked("click"));

        // On completion the video view is expected to be dropped, leaving videoView null.
        player.getOnCompletionListener().onCompletion(null);
        main.idle();
        assertTrue(tracked("complete"));
        assertNull(activity.videoView);
        // The end card is the second-to-last child of the root layout, and its image loads
        // asynchronously.
        ImageView endCard = (ImageView) activity.rootLayout.getChildAt(activity.rootLayout.getChildCount() - 2);
        assertTrue(awaitMain(() -> endCard.getDrawable() != null));
        // Once the countdown has ended, the close button finishes the activity.
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
