package com.anthonycr.bonsai;

/** Stand-in for the reactive library's Single action: {@code onSubscribe} gets a {@link SingleSubscriber} to emit to. */
public interface SingleAction {

    void onSubscribe(SingleSubscriber subscriber);
}
