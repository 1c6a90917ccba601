package com.strings.legacy;

/** Hides one of the app's strings; decodes nothing. */
public final class LegacyStringDecoder {
    private LegacyStringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
