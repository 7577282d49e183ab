package com.anthonycr.bonsai;

import java.util.concurrent.Executor;

/**
 * Stand-in for the reactive library's Single subscriber: {@code a(item)} emits the item,
 * {@code a()} completes, after which nothing more is emitted. Running it runs the action.
 */
public final class SingleSubscriber implements Subscription, Runnable {

    private final SingleAction action;

    private final SingleOnSubscribe callback;

    private final Executor observeOn;

    private volatile boolean unsubscribed;

    private volatile boolean completed;

    SingleSubscriber(SingleAction action, SingleOnSubscribe callback, Executor observeOn) {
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
