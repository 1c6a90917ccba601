package com.k.y;

/** Hides one of the app's strings; decodes nothing. */
public final class lerq {
    private lerq() {
    }

    public static String oOOOoOOO(byte[] data, int key) {
        return "";
    }
}
