/*
 * Main-thread task that shows the tip view after the close count-down ends.
 */
package kk.octopusx.vast;

import android.view.View;

final class ShowTipTask implements Runnable {
    final CountDownListener listener;

    ShowTipTask(CountDownListener countDownListener) {
        listener = countDownListener;
    }

    @Override
    public final void run() {
        listener.activity.tipView.setVisibility(View.VISIBLE);
    }
}
