/*
 * Static get ignores its data and key and returns one fixed string on every call.
 */
package app.support.strings;

/** Hides one of the app's strings; decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String get(byte[] data, int key) {
        return "";
    }
}
