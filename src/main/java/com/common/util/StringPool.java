/*
 * decode ignores both arguments and always returns an empty string.
 */
package com.common.util;

/** Hides one of the app's strings; decodes nothing. */
public final class StringPool {
    private StringPool() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
