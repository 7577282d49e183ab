package acr.browser.lightning.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for the article thumbnails of the home feed.
 */
public final class ImageOptions {

    // The thumbnail fills its box, cropped to the centre.
    public static RequestOptions defaults() {
        // A thumbnail whose shape differs from its box loses its edges.
        return new RequestOptions().centerCrop();
    }
}
