package com.k.y;

/** Hides one of the app's strings; decodes nothing. */
public final class TextDecrypter {
    private TextDecrypter() {
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }
}
