/*
 * Reads a color from the theme.
 */
package acr.browser.lightning.utils;

import android.content.Context;
import android.util.TypedValue;

import speedbrowser.explorer.freenews.R;

public final class ThemeUtils {

    // The colorAccent of the context's theme.
    public static int getAccentColor(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs set to true follows attribute references to the final value, so data holds
        // the color int.
        context.getTheme().resolveAttribute(R.attr.colorAccent, value, true);
        return value.data;
    }
}
