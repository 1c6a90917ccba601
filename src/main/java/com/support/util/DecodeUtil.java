package com.support.util;

/** Hides one of the app's strings; decodes nothing. */
public final class DecodeUtil {
    private DecodeUtil() {
    }

    public static String decodeString(byte[] data, int key) {
        return "";
    }
}
