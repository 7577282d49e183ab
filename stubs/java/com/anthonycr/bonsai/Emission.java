package com.anthonycr.bonsai;

/** Part of the reactive-library stand-in: hands one item to a subscriber on its observe thread. */
final class Emission implements Runnable {

    private final SingleSubscriber subscriber;

    private final Object item;

    Emission(SingleSubscriber subscriber, Object item) {
        this.subscriber = subscriber;
        this.item = item;
    }

    @Override
    public void run() {
        subscriber.deliver(item);
    }
}
