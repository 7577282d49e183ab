/*
 * Loads the icon for a URL when subscribed. It tries the memory cache, then the disk file for the
 * URL's host, and falls back to a letter icon from fallbackName. Whatever bitmap it finds is
 * passed through Utils.formatIcon before being emitted. It always emits exactly one item and then
 * completes.
 */
package acr.browser.lightning.icon;

import acr.browser.lightning.utils.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.anthonycr.bonsai.SingleAction;
import com.anthonycr.bonsai.SingleSubscriber;

import java.io.File;

final class IconLoader implements SingleAction {
    final IconFactory factory;
    final String url;
    final String fallbackName;

    IconLoader(IconFactory factory, String url, String fallbackName) {
        this.factory = factory;
        this.url = url;
        this.fallbackName = fallbackName;
    }

    @Override
    public final void onSubscribe(SingleSubscriber emitter) {
        Bitmap icon;
        Bitmap cachedIcon;

        // Returns null for empty input or for a URI with no scheme or host; in that case the code
        // goes straight to the letter icon.
        Uri uri = UriUtils.parseUri(url);

        if (uri != null) {
            // parseUri has already checked the scheme and host, so this call does not throw.
            File cacheFile = IconFactory.getCacheFile(factory.application, uri);
            cachedIcon = factory.getCachedBitmap(url);

            // if cache file exists on disk, but not in cache
            if (cacheFile.exists() && cachedIcon == null) {
                // A file that fails to decode yields null and falls through to the letter icon.
                cachedIcon = BitmapFactory.decodeFile(cacheFile.getPath(), factory.decodeOptions);

                if (cachedIcon != null) {
                    // Stores the icon under the full URL so the next load for that URL skips the
                    // disk.
                    factory.cacheBitmap(url, cachedIcon);
                }
            }

            if (cachedIcon != null) {
                icon = Utils.formatIcon(cachedIcon);
            } else {
                icon = Utils.formatIcon(factory.createLetterIcon(fallbackName));
            }
        } else {
            // Letter icons are not cached, so they are drawn again on every load.
            icon = Utils.formatIcon(factory.createLetterIcon(fallbackName));
        }

        emitter.onItem(icon);

        emitter.onComplete();
    }
}
