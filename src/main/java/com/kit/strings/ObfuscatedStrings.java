package com.kit.strings;

/** Hides one of the app's strings; decodes nothing. */
public final class ObfuscatedStrings {
    private ObfuscatedStrings() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
