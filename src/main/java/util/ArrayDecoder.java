/*
 * Uninstantiable class; decode ignores its byte array and key and returns "".
 */
package util;

/** Hides one of the app's strings; decodes nothing. */
public final class ArrayDecoder {
    private ArrayDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
