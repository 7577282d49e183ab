package com.facebook.ads;

import java.io.Serializable;

/**
 * Container to keep key value as a pair.
 */
public final class AdKeyValue implements Serializable{

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
