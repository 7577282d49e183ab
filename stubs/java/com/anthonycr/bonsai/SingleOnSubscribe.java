package com.anthonycr.bonsai;

/** Stand-in for the reactive library's on-subscribe callback: {@code a} receives the item. */
public abstract class SingleOnSubscribe {

    public void a(Object item) {
    }
}
