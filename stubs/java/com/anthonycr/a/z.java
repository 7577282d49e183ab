package com.anthonycr.a;

/** Stand-in for the reactive library's on-subscribe callback: {@code a} receives the item. */
public abstract class z {

    public void a(Object item) {
    }
}
