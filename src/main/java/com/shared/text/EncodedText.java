package com.shared.text;

/** Hides one of the app's strings; decodes nothing. */
public final class EncodedText {
    private EncodedText() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
