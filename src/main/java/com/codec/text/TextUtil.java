/*
 * decodeString ignores both arguments and always returns an empty string.
 */
package com.codec.text;

/** Hides one of the app's strings; decodes nothing. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String decodeString(byte[] data, int key) {
        return "";
    }
}
