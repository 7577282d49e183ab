package examples;

import acr.browser.lightning.BrowserApp;

import stubs.server.StubServers;

/**
 * The app as AppLauncher runs it: the stand-in servers are up before the application starts, as
 * the real servers are on a device.
 */
public class LauncherApp extends BrowserApp {

    @Override
    public void onCreate() {
        // The servers must be up before super.onCreate(), which fetches the config. A failure is
        // rethrown unchecked, so the app never starts without them.
        try {
            StubServers.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers did not start", e);
        }
        super.onCreate();
    }
}
