package acr.browser.lightning.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for the small icon of a native ad.
 */
public final class IconRequestOptions {

    // The whole icon stays visible, scaled to fit its view.
    public static RequestOptions create() {
        // fitCenter may leave margins but, unlike centerCrop, never cuts off part of the icon.
        return new RequestOptions().fitCenter();
    }
}
