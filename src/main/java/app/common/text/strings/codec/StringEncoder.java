/*
 * Its only method, decode, ignores both arguments and returns the empty string.
 */
package app.common.text.strings.codec;

/** Hides one of the app's strings; decodes nothing. */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
