/*
 * Immutable serializable key/value pair, held in lists by CsRequest; both strings are fixed at
 * construction and only read back.
 */
package com.eltetec.offerwall.model;

import java.io.Serializable;

public class CsAppItem implements Serializable {

    private String key;
    private String value;

    public CsAppItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getAdId() {
        return key;
    }

    public String getAdName() {
        return value;
    }
}
