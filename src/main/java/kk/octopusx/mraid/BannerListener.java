/*
 * Public callbacks a host app passes to OXBannerView.show.
 */
package kk.octopusx.mraid;

public interface BannerListener {

    void onReady();

    void onError(String message);

    void onClose();
}
