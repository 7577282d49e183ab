package acr.browser.lightning.icon;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.anthonycr.bonsai.CompletableAction;
import com.anthonycr.bonsai.SingleSubscriber;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes one url's icon as a PNG to its cache file, where IconLoader finds it. A url with no
 * scheme or host has no cache file, so nothing is written for it.
 */
final class IconSaver implements CompletableAction {
    final IconFactory factory;
    final String url;
    final Bitmap icon;

    IconSaver(IconFactory factory, String url, Bitmap icon) {
        this.factory = factory;
        this.url = url;
        this.icon = icon;
    }

    @Override
    public final void onSubscribe(SingleSubscriber subscriber) {
        // Null for a url with no scheme or host, which has no cache file.
        Uri uri = UriUtils.parseUri(url);
        if (uri != null) {
            // Same file that IconLoader reads. An existing file is truncated and overwritten.
            try (FileOutputStream out = new FileOutputStream(IconFactory.getCacheFile(factory.application, uri))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // The failure is only logged. The subscriber still completes normally.
                Log.e("IconSaver", "Unable to save the icon of " + url, e);
            }
        }
        // Completes in every case, so a subscriber cannot tell a written icon from a skipped one.
        subscriber.onComplete();
    }
}
