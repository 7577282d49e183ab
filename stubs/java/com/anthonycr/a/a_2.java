package com.anthonycr.a;

/**
 * Stand-in for the reactive library's Completable: a {@link w} whose action emits no item, only
 * completes. Subscribing runs it like a Single.
 */
public final class a_2 extends w {

    private a_2(CompletableAction action) {
        super(action, null, null);
    }

    public static a_2 a(CompletableAction action) {
        return new a_2(action);
    }
}
