package com.kit.text;

/** Hides one of the app's strings; decodes nothing. */
public final class Util {
    private Util() {
    }

    public static String decodeText(byte[] data, int key) {
        return "";
    }
}
