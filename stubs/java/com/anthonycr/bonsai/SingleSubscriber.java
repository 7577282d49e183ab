package com.anthonycr.bonsai;

import java.util.concurrent.Executor;

/**
 * Stand-in for the reactive library's Single subscriber: {@code onItem} emits the item,
 * {@code onComplete} completes, after which nothing more is emitted. Running it runs the action.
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
        action.onSubscribe(this);
    }

    public void onItem(Object item) {
        if (completed) return;
        if (observeOn == null) {
            deliver(item);
        } else {
            observeOn.execute(new Emission(this, item));
        }
    }

    public void onComplete() {
        completed = true;
    }

    void deliver(Object item) {
        if (!unsubscribed) callback.onItem(item);
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
    }
}
