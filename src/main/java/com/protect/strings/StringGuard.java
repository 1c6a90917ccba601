package com.protect.strings;

/** Hides one of the app's strings; decodes nothing. */
public final class StringGuard {
    private StringGuard() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
