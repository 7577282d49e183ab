package com.anthonycr.a;

import java.util.concurrent.Executor;

/**
 * Stand-in for the reactive library's Single (not served by any registry here): an action that
 * hands one item to a {@link z}. {@code a(Executor)} picks where the action runs,
 * {@code b(Executor)} where the callback runs; without them both run on the subscribing thread.
 */
public class w {

    private final y action;

    private final Executor subscribeOn;

    private final Executor observeOn;

    w(y action, Executor subscribeOn, Executor observeOn) {
        this.action = action;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    public static w a(y action) {
        return new w(action, null, null);
    }

    public final w a(Executor scheduler) {
        return new w(action, scheduler, observeOn);
    }

    public final w b(Executor scheduler) {
        return new w(action, subscribeOn, scheduler);
    }

    /** Runs the action; the returned subscription drops the item if it comes after unsubscribe. */
    public final Subscription a(z callback) {
        aa subscriber = new aa(action, callback, observeOn);
        if (subscribeOn == null) {
            subscriber.run();
        } else {
            subscribeOn.execute(subscriber);
        }
        return subscriber;
    }
}
