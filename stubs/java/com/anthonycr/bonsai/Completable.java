package com.anthonycr.bonsai;

/**
 * Stand-in for the reactive library's Completable: a {@link Single} whose action emits no item, only
 * completes. Subscribing runs it like a Single.
 */
public final class Completable extends Single {

    private Completable(CompletableAction action) {
        super(action, null, null);
    }

    public static Completable create(CompletableAction action) {
        return new Completable(action);
    }
}
