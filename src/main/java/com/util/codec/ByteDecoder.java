package com.util.codec;

/** Hides one of the app's strings; decodes nothing. */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
