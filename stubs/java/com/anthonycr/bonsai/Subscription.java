package com.anthonycr.bonsai;

/** Stand-in for the reactive library's Subscription (unnamed in the callers): what a subscribe returns. */
public interface Subscription {

    void unsubscribe();
}
