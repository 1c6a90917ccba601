package com.strings.decode;

/** Hides one of the app's strings; decodes nothing. */
public final class ByteStringDecoder {
    private ByteStringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
