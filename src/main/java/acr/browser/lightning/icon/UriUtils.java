/*
 * Parses a string into a Uri only when it has both a scheme and a host, and returns null
 * otherwise.
 */
package acr.browser.lightning.icon;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public final class UriUtils {

    @Nullable
    public static Uri parseUri(String uri) {
        if (TextUtils.isEmpty(uri))
            return null;

        Uri parsedUri = Uri.parse(uri);

        if (TextUtils.isEmpty(parsedUri.getScheme()) || TextUtils.isEmpty(parsedUri.getHost())) {
            return null;
        }

        return parsedUri;
    }
}
