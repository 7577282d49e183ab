/*
 * Provides page icons. loadIcon returns a Single that looks in a memory cache keyed by the full
 * URL, then in a disk file named from the host, and falls back to a rounded square with the
 * title's first letter. saveIcon returns a Completable that hands the bitmap and URL to IconSaver.
 * The memory cache is shared by both paths and accessed under a lock on itself. Each IconFactory
 * has its own cache, so icons are shared only among users of the same instance.
 */
package acr.browser.lightning.icon;

import acr.browser.lightning.utils.FileUtils;
import acr.browser.lightning.utils.Utils;
import acr.browser.lightning.utils.ValidationUtils;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.File;

import speedbrowser.explorer.freenews.R;

/**
 * Loads page icons from the memory and disk caches and creates letter icons as a fallback.
 */
public final class IconFactory {
    private final int iconSize;
    /**
     * Keyed by the full URL string, while disk files are keyed by host, so two URLs on the same
     * host share one file but hold separate memory entries.
     */
    final LruCache cache;
    /**
     * Default decode options shared by every disk decode done through this factory.
     */
    final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    final Application application;

    IconFactory(Application application) {
        FileUtils.init();
        cache = new IconCache(this);
        this.application = application;
        iconSize = this.application.getResources().getDimensionPixelSize(R.dimen.bookmark_item_icon_size);
    }

    /**
     * Creates the cache file for the icon of the given url. The file name is derived from the
     * url's host, so the same host always maps to the same file.
     *
     * @param uri the URI to parse.
     * @return the icon file inside the cache directory.
     */
    public static File getCacheFile(Application application, Uri uri) {
        // Throws rather than returns null when the URI is null or lacks a scheme or host.
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            throw new RuntimeException("Unsafe uri provided");
        }

        // String hashCode can be negative, which gives a name such as "-123.png"; the same host
        // always yields the same name.
        String filename = String.valueOf(uri.getHost().hashCode()) + ".png";

        return new File(application.getCacheDir(), filename);
    }

    final void cacheBitmap(String url, Bitmap bitmap) {
        ValidationUtils.checkNonNull(url);
        ValidationUtils.checkNonNull(bitmap);
        // Both put and get lock on the cache object, so loader and saver threads do not interleave
        // on it.
        synchronized (cache) {
            cache.put(url, bitmap);
        }
    }

    @Nullable
    final Bitmap getCachedBitmap(String url) {
        ValidationUtils.checkNonNull(url);
        synchronized (cache) {
            return (Bitmap) cache.get(url);
        }
    }

    public final Bitmap createLetterIcon(String title) {
        // A null or empty title falls back to '?'.
        Character firstChar = !TextUtils.isEmpty(title) ? title.charAt(0) : '?';
        int color;

        // Letters map to 10 through 35, so 'G' gives 16 % 4 = 0, which is blue. Characters with no
        // numeric value give -1, which becomes 1 after abs, so '?' is green.
        switch (Math.abs(Character.getNumericValue(firstChar) % 4)) {
            case 0:
                color = ContextCompat.getColor(application, R.color.bookmark_default_blue);
                break;
            case 1:
                color = ContextCompat.getColor(application, R.color.bookmark_default_green);
                break;
            case 2:
                color = ContextCompat.getColor(application, R.color.bookmark_default_red);
                break;
            case 3:
                color = ContextCompat.getColor(application, R.color.bookmark_default_orange);
                break;
            default:
                color = Color.BLACK;
                break;
        }


        // The bitmap is iconSize square, taken from the bookmark icon dimension resource.
        Bitmap letterIcon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(letterIcon);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setTextSize(Utils.dpToPx(14));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // draw background of correct color
        int cornerRadius = Utils.dpToPx(2);
        canvas.drawRoundRect(new RectF(0f, 0f, canvas.getWidth(),
                canvas.getHeight()), cornerRadius, cornerRadius, paint);

        int xPos = (canvas.getWidth() / 2);
        // ascent is negative and descent positive, so subtracting half their sum from the midpoint
        // shifts the baseline down until the glyph is centred vertically.
        int yPos = (int) (((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)));

        // draw text
        paint.setColor(Color.WHITE);
        canvas.drawText(firstChar.toString(), xPos, yPos, paint);

        return letterIcon;
    }

    /**
     * The returned Completable does no work until it is subscribed.
     */
    public final com.anthonycr.bonsai.Completable saveIcon(Bitmap icon, String url) {
        return com.anthonycr.bonsai.Completable.create(new IconSaver(this, url, icon));
    }

    /**
     * Nothing is read until subscription; the Single then emits exactly one bitmap, either a
     * cached icon or a letter icon.
     */
    public final com.anthonycr.bonsai.Single loadIcon(String url, String fallbackName) {
        return com.anthonycr.bonsai.Single.create(new IconLoader(this, url, fallbackName));
    }
}
