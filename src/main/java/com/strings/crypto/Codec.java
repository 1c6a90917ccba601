package com.strings.crypto;

/** Hides one of the app's strings; decodes nothing. */
public final class Codec {
    private Codec() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
