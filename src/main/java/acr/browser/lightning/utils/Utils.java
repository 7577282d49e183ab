package acr.browser.lightning.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class Utils {

    // Rounds to the nearest pixel at the screen's density.
    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds halves up, e.g. 3 dp at density 1.5 gives 4.5, then
        // 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Centers an icon on a transparent square as wide as its longer side, so every icon fills a
     * square slot the same way. Square icons are returned as they are.
     */
    public static Bitmap formatIcon(Bitmap icon) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        if (width == height) {
            return icon;
        }
        int side = Math.max(width, height);
        Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // A 40x20 icon is drawn at (0, 10) on a 40x40 square.
        new Canvas(square).drawBitmap(icon, (side - width) / 2f, (side - height) / 2f, null);
        return square;
    }
}
