package com.text.util;

/** Hides one of the app's strings; decodes nothing. */
public final class ByteStrings {
    private ByteStrings() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
