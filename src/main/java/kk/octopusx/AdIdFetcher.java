package kk.octopusx;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.f;
import com.google.android.gms.common.g;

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
            this.device.advertisingId = info.getId();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (f e) {
            e.printStackTrace();
        } catch (g e) {
            e.printStackTrace();
        }
    }
}
