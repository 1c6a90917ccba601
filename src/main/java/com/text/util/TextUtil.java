package com.text.util;

/** Hides one of the app's strings; decodes nothing. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
