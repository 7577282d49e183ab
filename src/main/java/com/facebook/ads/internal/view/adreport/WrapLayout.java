/*
 * Lays out children in rows that all share one height, spacing them by gap. onMeasure counts how
 * many rows the children need and stores the tallest child height plus gap in rowHeight. onLayout
 * then places each child and moves down by that rowHeight at each wrap, so it relies on a measure
 * pass having run first.
 */
package com.facebook.ads.internal.view.adreport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.util.ui.LayoutUtils;

/**
 * Places children left to right and starts a new row when the next child no longer fits.
 */
public final class WrapLayout extends ViewGroup {
    private static final int gap = (int) (8.0f * LayoutUtils.density);
    private int rowHeight;

    public WrapLayout(Context context) {
        super(context);
        // With motion event splitting off, a multi-touch gesture goes only to the child that took
        // the first pointer.
        setMotionEventSplittingEnabled(false);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int xOffset = getPaddingLeft();
        int yOffset = getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (xOffset + childWidth > width) {
                xOffset = getPaddingLeft();
                yOffset += this.rowHeight;
            }

            child.layout(xOffset, yOffset, xOffset + childWidth, yOffset + childHeight);
            xOffset += childWidth + gap;
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthDiff = width - getPaddingLeft() - getPaddingRight();
        int heightDiff = height - getPaddingTop() - getPaddingBottom();
        int xOffset = getPaddingLeft();
        // Integer.MIN_VALUE is the AT_MOST mode bit, so each child may be at most the content
        // height and, below, at most the content width.
        int childMeasuredHeightSpec = View.MeasureSpec.makeMeasureSpec(heightDiff, Integer.MIN_VALUE);
        int rows = 0;
        int maxHeight = 0;
        int childCount = getChildCount();

        if (childCount > 0) {
            rows = 1;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(View.MeasureSpec.makeMeasureSpec(widthDiff, Integer.MIN_VALUE), childMeasuredHeightSpec);
            int childWidth = child.getMeasuredWidth();

            maxHeight = Math.max(maxHeight, gap + child.getMeasuredHeight());

            if (xOffset + childWidth > widthDiff) {
                rows++;
                xOffset = getPaddingLeft();
            }

            xOffset += childWidth + gap;
        }

        this.rowHeight = maxHeight;
        // Example at density 1 with no padding and a width of 300: three children 120 wide and 40
        // high wrap after the second. That gives rows 2 and rowHeight 48, so the measured height
        // is 8 + 48 * 2 = 104.
        setMeasuredDimension(widthDiff, gap + (this.rowHeight * rows));
    }
}
