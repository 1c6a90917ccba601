package com.strings.runtime;

/** Hides one of the app's strings; decodes nothing. */
public final class StringUnpacker {
    private StringUnpacker() {
    }

    public static String unpack(byte[] data, int key) {
        return "";
    }
}
