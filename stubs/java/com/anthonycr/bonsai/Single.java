package com.anthonycr.bonsai;

import java.util.concurrent.Executor;

/**
 * Stand-in for the reactive library's Single (not served by any registry here): an action that
 * hands one item to a {@link SingleOnSubscribe}. {@code subscribeOn} picks where the action runs,
 * {@code observeOn} where the callback runs; without them both run on the subscribing thread.
 */
public class Single {

    private final SingleAction action;

    private final Executor subscribeOn;

    private final Executor observeOn;

    Single(SingleAction action, Executor subscribeOn, Executor observeOn) {
        this.action = action;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    public static Single create(SingleAction action) {
        return new Single(action, null, null);
    }

    public final Single subscribeOn(Executor scheduler) {
        return new Single(action, scheduler, observeOn);
    }

    public final Single observeOn(Executor scheduler) {
        return new Single(action, subscribeOn, scheduler);
    }

    /** Runs the action; the returned subscription drops the item if it comes after unsubscribe. */
    public final Subscription subscribe(SingleOnSubscribe callback) {
        SingleSubscriber subscriber = new SingleSubscriber(action, callback, observeOn);
        if (subscribeOn == null) {
            subscriber.run();
        } else {
            subscribeOn.execute(subscriber);
        }
        return subscriber;
    }
}
