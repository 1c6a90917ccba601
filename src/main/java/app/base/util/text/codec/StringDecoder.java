/*
 * decodeString returns an empty string for any bytes and key; no instances exist.
 */
package app.base.util.text.codec;

/** Hides one of the app's strings; decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeString(byte[] data, int key) {
        return "";
    }
}
