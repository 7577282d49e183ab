/*
 * Shows a splash screen that either asks a first-time user to accept terms and tap a start button
 * or, once the "splash_start_clicked" preference is true, waits three seconds on a main-looper
 * handler before opening MainActivity. An "upgrade" intent with a non-empty description shows a
 * dialog instead, and cancelPendingLaunch clears the handler's queued callbacks when that dialog
 * appears or the activity is destroyed. Both paths log show events and start preloading banner and
 * home news-feed ads from the application context. launchMainScreenOnce uses the launched flag so
 * that repeated calls open MainActivity a single time.
 */
package acr.browser.lightning;

import acr.browser.lightning.home.ads.BannerPreloader;
import acr.browser.lightning.home.ads.BufferedAds;
import acr.browser.lightning.text.ClickableLink;
import acr.browser.lightning.text.LinkSpanBuilder;
import acr.browser.lightning.analytics.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import speedbrowser.explorer.freenews.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created only on the returning-user path when no upgrade dialog was shown; otherwise it stays
     * null, which is why cancelPendingLaunch checks it first.
     */
    private Handler handler;
    /**
     * Package-private and read by the static launchMainScreenOnce; once true, later calls do
     * nothing.
     */
    boolean launched;

    private void cancelPendingLaunch() {
        if(handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the delayed launch runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    // Opens the main screen only the first time it is called.
    static void launchMainScreenOnce(SplashActivity activity) {
        if(!activity.launched) {
            activity.launched = true;
            activity.openMainScreen();
        }
    }

    /**
     * Returns true only when an "upgrade" intent actually produced a dialog; the pending launch is
     * cancelled only then, so an upgrade intent with an empty description leaves it to run.
     */
    private boolean handleUpgradeIntent(Intent intent) {
        if(intent == null) {
            return false;
        }

        String type = intent.getStringExtra("type");
        if(!"upgrade".equals(type)) {
            return false;
        }

        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("description");
        String pkg = intent.getStringExtra("package");
        if(!showUpgradeDialog(title, desc, pkg)) {
            return false;
        }
        // When onCreate calls this, the handler does not exist yet and nothing is cancelled;
        // onCreate relies on the true result to skip creating it.
        cancelPendingLaunch();
        return true;
    }

    private boolean showUpgradeDialog(String title, String desc, String packageName) {
        // A null or empty description shows nothing and returns false, so the caller falls back to
        // the normal delayed launch.
        if(TextUtils.isEmpty(desc)) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(title);
        builder.setMessage(desc);
        // Only the OK listener receives the package name from the intent; the cancel listener gets
        // just the activity.
        builder.setPositiveButton(R.string.action_ok, new UpgradeOkListener(this, packageName));
        builder.setNegativeButton(R.string.action_cancel, new UpgradeCancelListener(this));
        builder.show();

        EventTracker.logOperation("upgrade", "dialog", "operate_type_show");

        return true;
    }

    /**
     * finish() removes the splash from the back stack, so Back from MainActivity does not return
     * here.
     */
    final void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int flags = getIntent().getFlags();
        // An existing task instance brought forward sets this flag; the splash then finishes
        // before any layout, logging or ad preloading.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        TextView privacyTxv = (TextView) findViewById(R.id.privacyTermTV);
        View startBtn = findViewById(R.id.startBtn);

        SharedPreferences sp = getApplicationContext().getSharedPreferences("acr", Context.MODE_PRIVATE);
        // The flag defaults to false, so a missing preference picks the first-run branch with
        // visible privacy text and start button.
        if(sp.getBoolean("splash_start_clicked", false)) {
            privacyTxv.setVisibility(View.GONE);
            startBtn.setVisibility(View.GONE);

            boolean handledUpgrade = handleUpgradeIntent(getIntent());
            if(!handledUpgrade) {
                handler = new Handler(Looper.getMainLooper());
                // 3000 ms gives a three-second splash before DelayedLaunchRunnable runs.
                long delay = 3000L;
                handler.postDelayed(new DelayedLaunchRunnable(this), delay);
            }
        } else {
            privacyTxv.setVisibility(View.VISIBLE);
            startBtn.setVisibility(View.VISIBLE);

            EventTracker.logOperation("splash", "start", "operate_type_show");

            // Without LinkMovementMethod the clickable spans in the text would not receive taps.
            privacyTxv.setMovementMethod(LinkMovementMethod.getInstance());
            TosLinkListener linkClickListener = new TosLinkListener(this);
            PrivacyLinkListener privacyClickListener = new PrivacyLinkListener(this);
            // Text between <LINK1> and </LINK1> in the resource string goes to the terms listener,
            // and text between <LINK2> and </LINK2> goes to the privacy listener.
            CharSequence privacyAndTosSpan = LinkSpanBuilder.build(getString(R.string.fre_tos_and_privacy),
                    new ClickableLink("<LINK1>", "</LINK1>", linkClickListener),
                    new ClickableLink("<LINK2>", "</LINK2>", privacyClickListener));
            privacyTxv.setText(privacyAndTosSpan);
            startBtn.setOnClickListener(new StartButtonListener(this));
        }

        EventTracker.logOperation("splash", "window", "operate_type_show");

        Context appContext = getApplicationContext();
        // Preloading uses the application context so the work is not tied to this short-lived
        // activity.
        BannerPreloader.preload(appContext);

        BufferedAds newsAds = BufferedAds.get("NATIVE_HOME_NEWS_FEED");
        newsAds.fill(appContext);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so a queued launch cannot open MainActivity after the splash
        // is gone.
        cancelPendingLaunch();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later upgrade intent that shows its dialog also cancels the pending launch.
        handleUpgradeIntent(intent);
    }
}
