package com.facebook.ads.internal.settings;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's settings: one bundle shared by the process.
 */
public final class InternalSettings {

    public static Bundle bundle = new Bundle();
}
