/*
 * Static decode ignores both arguments and always returns an empty string.
 */
package util.codec;

/** Hides one of the app's strings; decodes nothing. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
