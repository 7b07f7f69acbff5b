/*
 * Holds one mutable key and value, filled together by set and read back through the getters.
 */
package com.didi.hummer.config;

import android.text.TextUtils;

public class KeyValuePair {
    private String key;
    private String value;

    public void set(String key, String value ) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * True when the key or the value is null or an empty string.
     */
    public boolean isIncomplete() {
        return TextUtils.isEmpty(key) || TextUtils.isEmpty(value);
    }
}
