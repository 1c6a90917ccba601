package com.kit.text;

/** Hides one of the app's strings; decodes nothing. */
public final class util {
    private util() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
