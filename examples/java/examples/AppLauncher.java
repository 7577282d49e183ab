package examples;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.texts;

import acr.browser.lightning.SplashActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdInventory;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import speedbrowser.explorer.freenews.R;

import testsupport.Views;

/**
 * Starts the app under Robolectric, the host here, doing the host's part: the stand-in servers are
 * up before the application is created (LauncherApp), it gives the Google ads stand-in its
 * inventory, launches SplashActivity as the launcher icon does and runs its looper, then prints the
 * stored mediation config and what each screen shows and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LauncherApp.class)
public class AppLauncher {

    /**
     * The "[app]" prefix sets these lines apart from the app's own output.
     */
    private static void say(String line) {
        System.out.println("[app] " + line);
    }

    // Runs the main looper for about that long, in real and in looper time.
    private static void run(long millis) throws InterruptedException {
        // Works in steps of 100 ms of looper time: run(500) is five steps, and a millis that is
        // not a multiple of 100 rounds up, so 250 gives three.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Both the printed texts and the saved picture come from the decor view, so they cover the
     * whole window, not just the content view.
     */
    private static void show(String name, Activity activity) throws IOException {
        View window = activity.getWindow().getDecorView();
        say(name + " shows " + texts(window));
        say("saved " + Views.save(window, "app-" + name));
    }

    @Test
    public void run() throws Exception {
        // The inventory is filled before any activity is built. The same unit id gets two native
        // entries.
        AdInventory.putBanner("YOUR_BANNER_HOME_AD_UNIT_ID", "Speed Browser Pro: no ads, more speed");
        AdInventory.putNative("YOUR_NATIVE_HOME_NEWS_FEED_AD_UNIT_ID", "Fresh coffee daily", "Roasted this morning, at your door by nine.",
                "Order now", "https://rtb.adserver.example/img/8844ff.png", "https://rtb.adserver.example/img/44aa44.png", "https://shop.example/coffee");
        AdInventory.putNative("YOUR_NATIVE_HOME_NEWS_FEED_AD_UNIT_ID", "City bikes", "Ride across town for a euro.",
                "Get the app", "https://rtb.adserver.example/img/ff8800.png", "https://rtb.adserver.example/img/2277cc.png", "https://bikes.example/");
        Application app = RuntimeEnvironment.getApplication();

        // This is the intent the launcher icon fires. It is null if the package declares no
        // launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        run(500);
        show("splash", splash);
        // The file name has to match the one the app writes to. An empty map means nothing has
        // been stored yet.
        SharedPreferences config = app.getSharedPreferences("mediationConfigSharedPreference", Context.MODE_PRIVATE);
        say("mediation config " + config.getAll());
        say("tapping Start");
        splash.findViewById(R.id.startBtn).performClick();

        // Robolectric only records the start, so the activity is built here from the intent's
        // class name. If the tap started nothing, next is null and this line throws.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // 3000 ms is 30 steps of the loop in run().
        run(3000);
        show("home", main);
    }
}
