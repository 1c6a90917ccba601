package com.k.y;

/** Hides one of the app's strings; decodes nothing. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
