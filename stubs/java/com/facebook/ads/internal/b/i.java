package com.facebook.ads.internal.b;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the ad SDK's check before a load: the app must hold the INTERNET permission.
 */
final class i {

    static com.facebook.ads.internal.q.c_2 a(Context context, Integer first, Integer second) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return new com.facebook.ads.internal.q.c_2(com.facebook.ads.internal.q.a_2.INTERNAL_ERROR, "No INTERNET permission");
    }
}
