package com.facebook.ads;

import com.facebook.ads.internal.settings.InternalSettings;

import java.io.Serializable;

/**
 * Static access to shared ad test settings.
 */
public final class AdTestSettings {

   /**
    * Returns the stored test ad type; when none is stored, stores and returns
    * {@code TestAdType.DEFAULT}.
    */
   public static TestAdType getTestAdType() {
      Serializable obj = InternalSettings.bundle.getSerializable("TEST_AD_TYPE_KEY");
      // The null test is redundant, since instanceof is false for null; a stored value of another
      // type is replaced.
      if (obj != null && obj instanceof TestAdType) {
         return (TestAdType) obj;
      } else {
         // Stores the default so later calls find it.
         InternalSettings.bundle.putSerializable("TEST_AD_TYPE_KEY", TestAdType.DEFAULT);
         return TestAdType.DEFAULT;
      }
   }

   /**
    * Stores whether ads should be child directed.
    *
    * @param isChildDirected
    */
   public static void setChildDirected(boolean isChildDirected) {
      InternalSettings.bundle.putBoolean("BOOL_CHILD_DIRECTED_KEY", isChildDirected);
   }
}
