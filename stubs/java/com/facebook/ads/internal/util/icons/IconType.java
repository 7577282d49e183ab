package com.facebook.ads.internal.util.icons;

/**
 * Stand-in for the ad SDK's icon names (the icons of the hide / report ad flow).
 */
public enum IconType {
    CROSS, CHECKMARK, SETTINGS, REPORT_AD, HIDE_AD, BACK_ARROW, AD_CHOICES_ICON
}
