package com.facebook.ads;

/**
 * This is internal Callback interface that used with MediaViewVideoListener
 */

public interface MediaViewCallback {
    void onClick();

}
