package com.anthonycr.bonsai;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the reactive library's Schedulers: {@code io()} io threads, {@code main()} the main looper. */
public final class Schedulers {

    private static final Executor IO = Executors.newCachedThreadPool();

    private static final Executor MAIN = new MainExecutor();

    public static Executor io() {
        return IO;
    }

    public static Executor main() {
        return MAIN;
    }
}
