package acr.browser.lightning;

// Opens the main screen when the splash delay has passed.
final class DelayedLaunchRunnable implements Runnable {

    final SplashActivity activity;

    DelayedLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The same launchMainScreenOnce is also called by Start and by both upgrade dialog
        // buttons.
        SplashActivity.launchMainScreenOnce(activity);
    }
}
