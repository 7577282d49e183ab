/*
 * Runs tasks on one background thread started by the first post; posted runnables then execute
 * there one after another in posting order.
 */
package kk.octopusx;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundExecutor {

    /**
     * Bound to the looper of the thread started on the first post; null until then.
     */
    private static Handler handler;

    public static void post(Runnable runnable) {
        if (null == handler) {
            HandlerThread background = new HandlerThread("Background");
            background.start();
            handler = new Handler(background.getLooper());
        }
        handler.post(runnable);
    }
}
