/*
 * Contract for an ad store that reports whether it is ready and whether it is loading.
 */
package acr.browser.lightning.home.ads;

public interface AdBuffer {

    boolean isReady();

    boolean isLoading();

}
