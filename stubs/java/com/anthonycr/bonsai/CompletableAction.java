package com.anthonycr.bonsai;

/**
 * Stand-in for the reactive library's Completable action (unnamed in the callers): it does its
 * work and then calls {@code onComplete()} on the {@link SingleSubscriber} it is given.
 */
public interface CompletableAction extends SingleAction {
}
