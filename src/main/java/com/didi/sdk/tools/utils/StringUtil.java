/*
 * Null and zero-length values both count as empty.
 */
package com.didi.sdk.tools.utils;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
