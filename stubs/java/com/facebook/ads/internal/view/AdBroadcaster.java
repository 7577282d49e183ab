package com.facebook.ads.internal.view;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad SDK's broadcaster: sends the SDK's actions (such as the end of the ad
 * report flow) as broadcasts of the context it is given.
 */
public class AdBroadcaster {

    private final Context context;

    public AdBroadcaster(Context context) {
        this.context = context;
    }

    public void sendBroadcast(String action) {
        context.sendBroadcast(new Intent(action));
    }
}
