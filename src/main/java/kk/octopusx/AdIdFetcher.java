/*
 * Fetches the advertising identifier through the Google Play services client and stores it on a
 * DeviceInfo, as a task meant to run on BackgroundExecutor's thread rather than the caller's.
 */
package kk.octopusx;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class AdIdFetcher implements Runnable {
    final Context context;
    final DeviceInfo device;

    AdIdFetcher(DeviceInfo device, Context context) {
        this.device = device;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            // The id lands in DeviceInfo's volatile field, so getAdvertisingId on another thread
            // sees it once this finishes; until then that getter returns whatever value the field
            // held before.
            this.device.advertisingId = info.getId();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
    }
}
