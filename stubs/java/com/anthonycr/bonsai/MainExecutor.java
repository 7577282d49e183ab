package com.anthonycr.bonsai;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Part of the reactive-library stand-in: posts work to the main looper. */
final class MainExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
