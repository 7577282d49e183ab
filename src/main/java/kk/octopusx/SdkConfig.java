/*
 * Holds SDK-wide settings as a singleton: the application context and a test-mode flag. init
 * passes the context to the advertising-id loader, HttpRequester and ImageLoader. The flag makes
 * AdRequest.toJson add "test": 1, and getEndpoint consults it when choosing the ad server address.
 */
package kk.octopusx;

import android.content.Context;

import kk.octopusx.component.image.ImageLoader;
import kk.octopusx.component.net.HttpRequester;

public final class SdkConfig {

    private Context context;
    private static SdkConfig self;
    private boolean testMode = false;

    public static SdkConfig getInstance() {
        if (null == self) {
            self = new SdkConfig();
        }
        return self;
    }

    public void init(Context context) {
        this.context = context;
        // Starting the fetch here lets it finish on the background thread before the first request
        // reads the id, provided init runs early enough.
        DeviceInfo.getInstance().loadAdvertisingId(context);
        HttpRequester.getInstance().init(this.context);
        ImageLoader.getInstance().init(this.context);
    }

    /**
     * Test mode can only be switched on; this class has no way to turn it back off.
     */
    public void enableTestMode() {
        testMode = true;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getEndpoint() {
        if (testMode) {
            return "http://rtb.adserver.example/v1/ads";
        } else {
            return "http://rtb.adserver.example/v1/ads";
        }
    }

}
