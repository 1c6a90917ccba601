package com.kit.util;

/** Hides one of the app's strings; decodes nothing. */
public final class TextCodec {
    private TextCodec() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
