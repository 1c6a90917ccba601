package com.kit.text;

/** Hides one of the app's strings; decodes nothing. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String resolve(byte[] data, int key) {
        return "";
    }
}
