package com.facebook.ads.internal.util.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's layout helpers: the display density, view backgrounds, text style, ids
 * and the transitions of the views the SDK builds in code.
 */
public final class LayoutUtils {

    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setBackgroundColor(View view, int colour) {
        view.setBackgroundColor(colour);
    }

    public static void styleText(TextView view, boolean bold, int sp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static void assignId(View view) {
        view.setId(View.generateViewId());
    }

    public static void beginTransition(ViewGroup group) {
        TransitionManager.beginDelayedTransition(group);
    }

    public static void beginTransition(ViewGroup group, TransitionSet transition) {
        TransitionManager.beginDelayedTransition(group, transition);
    }

    /** Animates the change that removing the view makes to its parent. */
    public static void beginParentTransition(View view) {
        if (view.getParent() instanceof ViewGroup) {
            beginTransition((ViewGroup) view.getParent());
        }
    }

    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
