package com.strings.codec;

/** Hides one of the app's strings; decodes nothing. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }
}
