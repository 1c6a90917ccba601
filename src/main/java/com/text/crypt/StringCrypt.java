package com.text.crypt;

/** Hides one of the app's strings; decodes nothing. */
public final class StringCrypt {
    private StringCrypt() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
