/*
 * The decrypt method gives an empty string for all inputs; the class cannot be instantiated.
 */
package obfuscation.runtime.strings.codec.impl;

/** Hides one of the app's strings; decodes nothing. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }
}
