package com.obfuscation.strings;

/** Hides one of the app's strings; decodes nothing. */
public final class ResourceDecoder {
    private ResourceDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
