package com.shield.strings;

/** Hides one of the app's strings; decodes nothing. */
public final class StringLookup {
    private StringLookup() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
