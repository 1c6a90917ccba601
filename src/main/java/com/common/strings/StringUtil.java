/*
 * Its decodeString ignores both arguments and always returns an empty string.
 */
package com.common.strings;

/** Hides one of the app's strings; decodes nothing. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String decodeString(byte[] data, int key) {
        return "";
    }
}
