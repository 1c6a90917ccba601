/*
 * decode ignores both arguments and always returns an empty string.
 */
package com.cipher.text;

/** Hides one of the app's strings; decodes nothing. */
public final class TextCipher {
    private TextCipher() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
