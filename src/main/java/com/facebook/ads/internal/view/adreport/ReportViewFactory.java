/*
 * Chooses which report-flow view fits a native ad layout, judged only by the layout's current
 * width and height. At least 200 by 200 units gets ReportFlowView, at least 200 by 50 gets
 * FeedbackHorizontalView, and anything smaller gets none. checkLayoutSize applies the same
 * thresholds and returns a status, so it returns AVAILABLE exactly when createReportView returns a
 * view. The overlay variant ignores size and passes the visibility listener and broadcaster on.
 */
package com.facebook.ads.internal.view.adreport;

import android.content.Context;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.adapters.NativeAdLayoutStatus;
import com.facebook.ads.internal.events.AdContent;
import com.facebook.ads.internal.util.ui.LayoutUtils;
import com.facebook.ads.internal.view.AdBroadcaster;
import com.facebook.ads.internal.view.AdViewListener;
import com.facebook.ads.internal.view.a.FeedbackDialogView;
import com.facebook.ads.internal.view.a.FeedbackHorizontalView;

public final class ReportViewFactory {
    private static final int minSquareSize = (int) (200.0f * LayoutUtils.density);
    private static final int minWideWidth = (int) (200.0f * LayoutUtils.density);
    private static final int minWideHeight = (int) (50.0f * LayoutUtils.density);

    public static NativeAdLayoutStatus checkLayoutSize(NativeAdLayout nativeAdLayout) {
        if (nativeAdLayout == null) {
            return NativeAdLayoutStatus.NO_NATIVE_AD_LAYOUT;
        }

        int width = nativeAdLayout.getWidth();
        int height = nativeAdLayout.getHeight();
        // Since minSquareSize equals minWideWidth, the square case implies the wide one. For
        // example, 300 by 100 at density 1 fails the square test but passes the wide one, so it is
        // AVAILABLE.
        boolean safeSize = (width >= minSquareSize && height >= minSquareSize) || (width >= minWideWidth && height >= minWideHeight);

        if (safeSize) {
            return NativeAdLayoutStatus.AVAILABLE;
        }

        return NativeAdLayoutStatus.TOO_SMALL;
    }

    public static ReportFlowBase createReportView(Context context, AdContent adContent, String str, NativeAdLayout nativeAdLayout) {
        if (nativeAdLayout == null) {
            return null;
        }

        int width = nativeAdLayout.getWidth();
        int height = nativeAdLayout.getHeight();

        if (width >= minSquareSize && height >= minSquareSize) {
            return new ReportFlowView(context, adContent, str, width, height);
        }

        if (width < minWideWidth || height < minWideHeight) {
            return null;
        }

        return new FeedbackHorizontalView(context, adContent, str, width, height);

    }

    public static ReportFlowBase createOverlayView(Context context, AdContent adContent, String str, AdViewListener adViewListener, AdBroadcaster adBroadcaster) {
        return new FeedbackDialogView(context, adContent, str, adViewListener, adBroadcaster);
    }
}
