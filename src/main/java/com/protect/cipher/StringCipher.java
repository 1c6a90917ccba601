package com.protect.cipher;

/** Hides one of the app's strings; decodes nothing. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
