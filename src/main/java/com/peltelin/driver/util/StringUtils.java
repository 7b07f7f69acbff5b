/*
 * String-only delegate to StringUtil.isEmpty: null or zero length counts as empty.
 */
package com.peltelin.driver.util;

import com.didi.sdk.tools.utils.StringUtil;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return StringUtil.isEmpty(value);
    }
}
