/*
 * Fills the views of a native-ad layout from a MangoNativeAd. The constructor registers the title,
 * body, call-to-action and icon views with the library's holder. createView then writes the ad's
 * fields into whichever of those views were found and returns the root view. The optional texts
 * hide their view when empty.
 */
package acr.browser.lightning.home.ads;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.synovan.common.MangoNativeAd;
import com.synovan.common.NativeViewHolder;

import acr.browser.lightning.glide.IconRequestOptions;

import speedbrowser.explorer.freenews.R;

public final class NativeAdBinder extends NativeViewHolder {

    NativeAdBinder(final View itemView) {
        super(itemView);

        setHeadlineView((TextView) itemView.findViewById(R.id.titleTV));
        setBodyView((TextView) itemView.findViewById(R.id.bodyTV));
        setCallToActionView((TextView) itemView.findViewById(R.id.callToActionBtn));
        setIconView((ImageView) itemView.findViewById(R.id.iconIV));
    }

    @Override
    public View createView(MangoNativeAd ad) {
        // Views missing from the layout come back null and are skipped. The headline is set even
        // when it is empty.
        if (getHeadlineView() != null) getHeadlineView().setText(ad.getHeadline());
        if (getBodyView() != null) {
            // Visibility is set in both branches because a view hidden for one ad must reappear
            // when the same views show another ad.
            if (TextUtils.isEmpty(ad.getBody())) {
                getBodyView().setVisibility(View.GONE);
            } else {
                getBodyView().setVisibility(View.VISIBLE);
                getBodyView().setText(ad.getBody());
            }
        }
        // Same rule as the body: an empty call to action hides the button instead of showing a
        // blank label.
        if (getCallToActionView() != null) {
            if (TextUtils.isEmpty(ad.getCallToAction())) {
                getCallToActionView().setVisibility(View.GONE);
            } else {
                getCallToActionView().setVisibility(View.VISIBLE);
                getCallToActionView().setText(ad.getCallToAction());
            }
        }
        if (getIconView() != null) {
            // The icon source is picked in this order: drawable first, then icon URI, then main
            // image URI, and the icon is hidden when none exists and shown again otherwise.
            getIconView().setVisibility(View.VISIBLE);
            if (ad.getIconDrawable() == null && ad.getIconUri() == null && ad.getImageUri() == null) {
                getIconView().setVisibility(View.GONE);
            } else if (ad.getIconDrawable() != null) {
                getIconView().setImageDrawable(ad.getIconDrawable());
            } else {
                // A URI is loaded with Glide bound to the icon view, using options from
                // IconRequestOptions. For example, an ad with no drawable, no icon URI and an
                // image URI loads that image URI into the icon view.
                RequestManager req;
                Uri uri;
                if (ad.getIconUri() != null) {
                    req = Glide.with(getIconView());
                    uri = ad.getIconUri();
                } else {
                    req = Glide.with(getIconView());
                    uri = ad.getImageUri();
                }
                req.load(uri).apply(IconRequestOptions.create()).into(getIconView());
            }
        }
        return getRootView();
    }
}
