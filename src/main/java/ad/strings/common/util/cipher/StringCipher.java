/*
 * Cannot be instantiated; decrypt ignores both the bytes and the key and always gives back an
 * empty string.
 */
package ad.strings.common.util.cipher;

/** Hides one of the app's strings; decodes nothing. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }
}
