package com.obfuscation.strings;

/** Hides one of the app's strings; decodes nothing. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
