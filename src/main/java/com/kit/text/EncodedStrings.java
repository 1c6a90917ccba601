package com.kit.text;

/** Hides one of the app's strings; decodes nothing. */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
