package com.anthonycr.a;

/** Stand-in for the reactive library's Subscription (unnamed in the callers): what a subscribe returns. */
public interface Subscription {

    void unsubscribe();
}
