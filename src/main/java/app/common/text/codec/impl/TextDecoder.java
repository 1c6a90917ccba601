/*
 * Whatever bytes and key it gets, decodeString always returns the empty string.
 */
package app.common.text.codec.impl;

/** Hides one of the app's strings; decodes nothing. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decodeString(byte[] data, int key) {
        return "";
    }
}
