package com.bytecodec.util;

/** Hides one of the app's strings; decodes nothing. */
public final class ByteStringUtil {
    private ByteStringUtil() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
