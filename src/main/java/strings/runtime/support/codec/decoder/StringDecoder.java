/*
 * Uninstantiable class; decodeString ignores its data and key and always returns an empty string.
 */
package strings.runtime.support.codec.decoder;

/** Hides one of the app's strings; decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeString(byte[] data, int key) {
        return "";
    }
}
