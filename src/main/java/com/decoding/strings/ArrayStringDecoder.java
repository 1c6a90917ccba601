/*
 * Its decode ignores both arguments and always returns an empty string.
 */
package com.decoding.strings;

/** Hides one of the app's strings; decodes nothing. */
public final class ArrayStringDecoder {
    private ArrayStringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
