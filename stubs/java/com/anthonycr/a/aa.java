package com.anthonycr.a;

import java.util.concurrent.Executor;

/**
 * Stand-in for the reactive library's Single subscriber: {@code a(item)} emits the item,
 * {@code a()} completes, after which nothing more is emitted. Running it runs the action.
 */
public final class aa implements Subscription, Runnable {

    private final y action;

    private final z callback;

    private final Executor observeOn;

    private volatile boolean unsubscribed;

    private volatile boolean completed;

    aa(y action, z callback, Executor observeOn) {
        this.action = action;
        this.callback = callback;
        this.observeOn = observeOn;
    }

    @Override
    public void run() {
        action.a(this);
    }

    public void a(Object item) {
        if (completed) return;
        if (observeOn == null) {
            deliver(item);
        } else {
            observeOn.execute(new Emission(this, item));
        }
    }

    public void a() {
        completed = true;
    }

    void deliver(Object item) {
        if (!unsubscribed) callback.a(item);
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
    }
}
