/*
 * Single-method callback that receives a URL string to open.
 */
package acr.browser.lightning.home;

public interface HomeCallback {
    void openUrl(String url);
}
