package com.text.cipher;

/** Hides one of the app's strings; decodes nothing. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }
}
