/*
 * Shows the hide/report flow as one fixed-size strip: a square button g on the left and a
 * horizontally scrolling row of chips i. showOptions gives the button a cross and fills the row
 * with hide, report and ad choices chips. showReport switches the button to a back arrow and fills
 * the row with one chip for each child reason. showResult replaces the whole strip content with a
 * single line of result text. Clicks go to the inherited flowCallback through q, r, s, t, u and v.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.events.AdContent;
import com.facebook.ads.internal.feedback.AdReportStrings;
import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;
import com.facebook.ads.internal.util.icons.IconFactory;
import com.facebook.ads.internal.util.icons.IconType;
import com.facebook.ads.internal.util.ui.LayoutUtils;
import com.facebook.ads.internal.view.adreport.ReportFlowBase;

public final class FeedbackHorizontalView extends ReportFlowBase {
    /**
     * 4 dp chip margins, 10 dp button padding and a 44 dp square button; at density 3.0 these
     * become 12, 30 and 132 px.
     */
    private static final int c = (int) (LayoutUtils.density * 4.0F);
    private static final int d = (int) (LayoutUtils.density * 10.0F);
    private static final int e = (int) (LayoutUtils.density * 44.0F);
    /**
     * One button is reused across every step. showOptions and showReport swap its icon and click
     * listener, and showResult clears the listener.
     */
    private final ImageView g = new ImageView(getContext());
    /**
     * The chip row; it is the only child of the scroll view h and is refilled by both showOptions
     * and showReport.
     */
    private final LinearLayout i;
    private final HorizontalScrollView h;
    /**
     * The outer strip holding the button and the scroll view. showResult removes both and puts the
     * result text in their place.
     */
    private final LinearLayout f;

    /**
     * The strip is added with FrameLayout params of exactly width by height pixels, so its size
     * does not follow its content.
     */
    public FeedbackHorizontalView(Context context, AdContent adContent, String s, int width, int height) {
        super(context, adContent, s);
        int padding = d;
        this.g.setPadding(padding, padding, padding, padding);
        this.g.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.g.setColorFilter(-10459280);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(e, e);
        // Gravity 16 centres the button vertically within the strip.
        buttonParams.gravity = 16;
        this.i = new LinearLayout(getContext());
        this.i.setOrientation(0);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-1, -2);
        scrollParams.gravity = 17;
        h = new HorizontalScrollView(getContext());
        h.setHorizontalScrollBarEnabled(false);
        h.setLayoutParams(scrollParams);
        h.addView(this.i, scrollParams);
        f = new LinearLayout(getContext());
        f.setOrientation(0);
        LayoutUtils.setBackgroundColor(f, -218103809);
        // Turning off split touches keeps a second finger from pressing the button and a chip at
        // the same time.
        f.setMotionEventSplittingEnabled(false);
        f.addView(this.g, buttonParams);
        f.addView(h, scrollParams);
        addView(f, new FrameLayout.LayoutParams(width, height));
    }

    @Override
    public final void showReport(FeedbackItem item, FeedbackAction action) {
        LayoutUtils.beginTransition(f);
        g.setImageBitmap(IconFactory.getBitmap(IconType.BACK_ARROW));
        // u calls onBack, just as q does in showOptions; only the icon differs between the two
        // steps.
        g.setOnClickListener(new u(this));
        i.removeAllViews();
        // Resets the scroll to the first chip after the content is replaced.
        h.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        int margin = c;
        // There is no left margin: chips are spaced by a 4 dp right margin only, plus 4 dp above
        // and below.
        params.setMargins(0, margin, margin, margin);
        // A reason with no children leaves the row empty, so only the back arrow remains.
        for (FeedbackItem option : item.getChildren()) {
            FeedbackOptionView optionView = new FeedbackOptionView(getContext());
            optionView.bind(option.getTitle(), null);
            optionView.setOnClickListener(new v(this, optionView, option));
            i.addView(optionView, params);
        }
    }

    @Override
    public final void showResult(FeedbackItem item, FeedbackAction action) {
        // Clears the button's listener before the button is removed from f below.
        g.setOnClickListener(null);
        TextView view = new TextView(getContext());
        LayoutUtils.styleText(view, true, 14);
        view.setText(AdReportStrings.getResultSubtitle(getContext()));
        view.setGravity(17);
        LayoutUtils.beginTransition(f);
        f.removeAllViews();
        f.addView(view, new LinearLayout.LayoutParams(-1, -1));
        // A clickable text view consumes taps on the strip, so they are not handled by views
        // behind it.
        view.setClickable(true);
    }

    @Override
    protected final void hideFlow() {
        LayoutUtils.beginParentTransition(this);
        LayoutUtils.removeFromParent(this);
    }

    @Override
    public final void showOptions() {
        g.setImageBitmap(IconFactory.getBitmap(IconType.CROSS));
        g.setOnClickListener(new q(this));
        FeedbackOptionView hideOption = new FeedbackOptionView(getContext());
        hideOption.bind(AdReportStrings.getHideAdLabel(getContext()), IconType.HIDE_AD);
        // Each chip's listener toggles that chip's own selected colours before calling back, so
        // the tapped chip shows as highlighted.
        hideOption.setOnClickListener(new r(this, hideOption));
        FeedbackOptionView reportOption = new FeedbackOptionView(getContext());
        reportOption.bind(AdReportStrings.getReportAdLabel(getContext()), IconType.REPORT_AD);
        reportOption.setOnClickListener(new s(this, reportOption));
        FeedbackOptionView adChoicesOption = new FeedbackOptionView(getContext());
        adChoicesOption.bind(AdReportStrings.getAdChoicesLabel(getContext()), IconType.AD_CHOICES_ICON);
        adChoicesOption.setOnClickListener(new t(this, adChoicesOption));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        int margin = c;
        params.setMargins(0, margin, margin, margin);
        LayoutUtils.beginTransition(f);
        // The row is cleared before it is refilled, so a repeated showOptions call does not add
        // duplicate chips.
        i.removeAllViews();
        i.addView(hideOption, params);
        i.addView(reportOption, params);
        i.addView(adChoicesOption, params);
    }

    @Override
    protected final boolean hasOptions() {
        return true;
    }
}
