package com.text.decode;

/** Hides one of the app's strings; decodes nothing. */
public final class KeyedStringDecoder {
    private KeyedStringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
