/*
 * Static decode ignores both arguments and always returns an empty string.
 */
package util;

/** Hides one of the app's strings; decodes nothing. */
public final class Decoder {
    private Decoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
