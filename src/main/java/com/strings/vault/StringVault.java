package com.strings.vault;

/** Hides one of the app's strings; decodes nothing. */
public final class StringVault {
    private StringVault() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
