/*
 * Its decode ignores both arguments and always returns an empty string.
 */
package com.crypt.text;

/** Hides one of the app's strings; decodes nothing. */
public final class ObfuscatedStringUtil {
    private ObfuscatedStringUtil() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
