package com.strings.decoder;

/** Hides one of the app's strings; decodes nothing. */
public final class StringDecoderUtil {
    private StringDecoderUtil() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
