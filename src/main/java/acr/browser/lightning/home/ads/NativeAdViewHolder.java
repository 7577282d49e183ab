/*
 * List item holder for a native ad. It finds the library's ad view in the item, inflates the
 * native layout for it, and keeps one binder for that layout. bind passes each ad, together with
 * the binder, to the ad view.
 */
package acr.browser.lightning.home.ads;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.synovan.common.MangoNativeAd;
import com.synovan.common.MangoNativeAdView;

import speedbrowser.explorer.freenews.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    private MangoNativeAdView adView;
    private NativeAdBinder binder;

    public NativeAdViewHolder(final View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.mango_native_ad_view);
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // attachToRoot is false, so the ad view only supplies layout parameters and the inflated
        // view is not added to it here.
        View nativeView = inflater.inflate(R.layout.layout_ad_native_banner_view, adView, false);
        binder = new NativeAdBinder(nativeView);
    }

    public final void bind(MangoNativeAd ad) { adView.bindAd(ad, binder); }

}
