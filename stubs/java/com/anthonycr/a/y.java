package com.anthonycr.a;

/** Stand-in for the reactive library's Single action: {@code a} gets an {@link aa} to emit to. */
public interface y {

    void a(Object subscriber);
}
