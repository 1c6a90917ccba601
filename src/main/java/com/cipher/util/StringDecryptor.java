/*
 * Its decrypt ignores both arguments and always returns an empty string.
 */
package com.cipher.util;

/** Hides one of the app's strings; decodes nothing. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }
}
