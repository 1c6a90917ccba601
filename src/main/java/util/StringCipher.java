/*
 * decode, decrypt and getString each ignore their bytes and key and always return an empty string;
 * no instance can be made.
 */
package util;

/** Hides one of the app's strings; decodes nothing. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }

    public static String getString(byte[] data, int key) {
        return "";
    }
}
