/*
 * The static decrypt returns an empty string and reads neither the bytes nor the key.
 */
package obfuscation.runtime.strings.cipher.decode;

/** Hides one of the app's strings; decodes nothing. */
public final class StringDecrypter {
    private StringDecrypter() {
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }
}
