package com.sdk.guard;

/** Hides one of the app's strings; decodes nothing. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
