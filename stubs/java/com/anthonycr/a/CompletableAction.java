package com.anthonycr.a;

/**
 * Stand-in for the reactive library's Completable action (unnamed in the callers): it does its
 * work and then calls {@code a()} on the {@link aa} it is given.
 */
public interface CompletableAction extends y {
}
