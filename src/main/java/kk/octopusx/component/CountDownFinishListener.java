/*
 * Callback that CountDownCloseView makes once its countdown reaches zero, not after hide.
 */
package kk.octopusx.component;

public interface CountDownFinishListener {
    void onCountDownFinished();
}
