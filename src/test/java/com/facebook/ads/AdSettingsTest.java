/*
 * Covers small parts of the ad package. AdTestSettings reads and writes through the static
 * InternalSettings.bundle, AdTypeConstants.fromIndex maps integers to constants, and
 * NativeAdViewTypeChecker tells the SDK's own views from plain ones. The first test replaces the
 * bundle so values from other tests cannot leak in.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.internal.settings.InternalSettings;
import com.facebook.ads.internal.view.MediaImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

    @Test
    public void testAdTypeDefaultsAndChildDirectedIsStored() {
        // A fresh bundle holds no test ad type, so the getter returns DEFAULT and stores it under
        // TEST_AD_TYPE_KEY, as the next assertion shows.
        InternalSettings.bundle = new Bundle();
        assertSame(TestAdType.DEFAULT, AdTestSettings.getTestAdType());
        assertSame(TestAdType.DEFAULT, InternalSettings.bundle.getSerializable("TEST_AD_TYPE_KEY"));
        // A String stored under the key is not taken as a TestAdType. The getter falls back to
        // DEFAULT and overwrites the entry.
        InternalSettings.bundle.putSerializable("TEST_AD_TYPE_KEY", "VIDEO");
        assertSame(TestAdType.DEFAULT, AdTestSettings.getTestAdType());
        assertSame(TestAdType.DEFAULT, InternalSettings.bundle.getSerializable("TEST_AD_TYPE_KEY"));
        AdTestSettings.setChildDirected(true);
        assertTrue(InternalSettings.bundle.getBoolean("BOOL_CHILD_DIRECTED_KEY"));
    }

    @Test
    public void fromIndexMapsInternalTypes() {
        // Both 0 and 1 map to FIRST. Any index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException, so callers must stay in that range.
        assertEquals(AdTypeConstants.FIRST, AdTypeConstants.fromIndex(0));
        assertEquals(AdTypeConstants.FIRST, AdTypeConstants.fromIndex(1));
        assertEquals(AdTypeConstants.SECOND, AdTypeConstants.fromIndex(2));
        assertEquals(AdTypeConstants.THIRD, AdTypeConstants.fromIndex(3));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AdTypeConstants.fromIndex(4));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AdTypeConstants.fromIndex(-1));
    }

    @Test
    public void viewTypeCheckerKnowsTheSdkViews() {
        Application app = RuntimeEnvironment.getApplication();
        NativeAdViewTypeChecker checker = new NativeAdViewTypeChecker();
        // Three SDK view types count as internal; a plain View does not.
        assertTrue(checker.isInternalView(new AdChoicesView(app, new NativeAd(app, "fb-checker"), false)));
        assertTrue(checker.isInternalView(new DefaultMediaViewVideoRenderer(app)));
        assertTrue(checker.isInternalView(new MediaImageView(app)));
        assertFalse(checker.isInternalView(new View(app)));
    }
}
