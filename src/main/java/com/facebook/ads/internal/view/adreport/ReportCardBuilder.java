/*
 * Collects the settings for a ReportCardView through chained setters that each return the same
 * builder. build() hands the builder itself to the ReportCardView constructor, which reads these
 * package-private fields directly. Nothing is reset after build, so one builder can produce
 * several cards with the same settings.
 */
package com.facebook.ads.internal.view.adreport;

import android.content.Context;

import com.facebook.ads.internal.util.icons.IconType;

public final class ReportCardBuilder {
    FeedbackListener listener;
    String title;
    String subtitle;
    String actionText;
    final Context context;
    /**
     * Defaults to true, and makeCompact is the only member that changes it, setting it to false.
     * With false the card uses the 45-unit icon with 15-unit padding instead of the 75-unit icon
     * with 25-unit padding.
     */
    boolean compact = true;
    IconType icon;
    int iconColor;
    boolean showCloseButton = true;
    boolean showOption = true;
    /**
     * Copied into ReportCardView.showSettings. The settings row's visibility is decided by
     * showSettingsButton instead.
     */
    boolean showSettingsIcon = true;
    boolean showSettingsButton = true;

    public ReportCardBuilder(Context context) {
        this.context = context;
    }

    public final ReportCardBuilder hideCloseButton() {
        this.showCloseButton = false;
        return this;
    }

    public final ReportCardBuilder setIconColor(int iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public final ReportCardBuilder setListener(FeedbackListener feedbackListener) {
        this.listener = feedbackListener;
        return this;
    }

    public final ReportCardBuilder setIcon(IconType iconType) {
        this.icon = iconType;
        return this;
    }

    public final ReportCardBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final ReportCardBuilder setShowSettings(boolean showSettingsIcon) {
        this.showSettingsIcon = showSettingsIcon;
        return this;
    }

    public final ReportCardBuilder makeCompact() {
        this.compact = false;
        return this;
    }

    public final ReportCardBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public final ReportCardBuilder hideOption() {
        this.showOption = false;
        return this;
    }

    public final ReportCardBuilder setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public final ReportCardBuilder hideSettingsButton() {
        this.showSettingsButton = false;
        return this;
    }

    public final ReportCardView build() {
        return new ReportCardView(this);
    }
}
