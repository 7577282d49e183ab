package com.facebook.ads.internal.util.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the ad SDK's link opener: opens the link in the app that views it (a browser).
 */
public class ExternalUrlOpener {

    public static void open(Context context, Uri uri, String placementId) {
        Log.i("ExternalUrlOpener", placementId + ": " + uri);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
