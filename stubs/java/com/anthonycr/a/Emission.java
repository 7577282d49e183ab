package com.anthonycr.a;

/** Part of the reactive-library stand-in: hands one item to a subscriber on its observe thread. */
final class Emission implements Runnable {

    private final aa subscriber;

    private final Object item;

    Emission(aa subscriber, Object item) {
        this.subscriber = subscriber;
        this.item = item;
    }

    @Override
    public void run() {
        subscriber.deliver(item);
    }
}
