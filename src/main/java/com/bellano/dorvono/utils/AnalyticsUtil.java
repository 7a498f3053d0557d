/*
 * Converts a Boolean flag into the long value 1 or 0.
 */
package com.bellano.dorvono.utils;

public class AnalyticsUtil {

    public static long getLongFromBoolean(Boolean b) {
        return b ? 1L : 0L;
    }

}
