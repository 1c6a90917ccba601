package com.support.text;

/** Hides one of the app's strings; decodes nothing. */
public final class util {
    private util() {
    }

    public static String buildPrefix(byte[] data, int key) {
        return "";
    }
}
