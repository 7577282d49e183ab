package com.anthonycr.bonsai;

/** Stand-in for the reactive library's on-subscribe callback: {@code onItem} receives the item. */
public abstract class SingleOnSubscribe {

    public void onItem(Object item) {
    }
}
