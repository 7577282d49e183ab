/*
 * Marker interface with no methods, implemented by MraidWebView and OXBannerView.
 */
package kk.octopusx.mraid;

public interface MraidView {
}
