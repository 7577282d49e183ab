package com.facebook.ads.internal.q;

import com.facebook.ads.internal.common.ErrorInfo;

/**
 * Stand-in for the ad SDK's internal error of a load: its type, and a message that is the type's
 * own when none is given.
 */
public class c_2 extends ErrorInfo {

    private final a_2 type;

    public c_2(a_2 type, String message) {
        super(type.a(), message == null || message.isEmpty() ? type.b() : message);
        this.type = type;
    }

    public a_2 a() {
        return type;
    }

    public String b() {
        return getMessage();
    }
}
