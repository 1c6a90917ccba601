/*
 * Exposes string constants, each built from decode at class load with its own key argument, so
 * callers read these fields instead of calling decode themselves.
 */
package app.storage;

public class StringDecoder {

    /**
     * Fields initialize in declaration order the first time the class is used.
     */
    public static final String decodedConst0 =
            new String(decode(new byte[]{}, 0));
    public static final String decodedConst38 =
            new String(decode(new byte[]{}, 38));
    public static final String decodedConst159 =
            new String(decode(new byte[]{}, 159));
    public static final String decodedConst132 =
            new String(decode(new byte[]{}, 132));
    public static final String decodedConst112 =
            new String(decode(new byte[]{}, 112));
    /**
     * Same arguments as decodedConst112, so the contents are equal, but new String makes a
     * distinct object: compare with equals, not ==.
     */
    public static final String decodedConst112Copy =
            new String(decode(new byte[]{}, 112));
    public static final String decodedConst46 =
            new String(decode(new byte[]{}, 46));
    public static final String decodedConst143 =
            new String(decode(new byte[]{}, 143));
    public static final String decodedConst84 =
            new String(decode(new byte[]{}, 84));
    public static final String decodedConst90 =
            new String(decode(new byte[]{}, 90));

    // Callers take their hidden strings from here; they stay hidden (nothing is decoded).
    public static String decode(byte[] encoded, int key) {
        return "";
    }

    // Undoes the chained XOR over the bytes, then applies the key to the first byte.
    private static byte[] decodeBytes(byte[] encoded, int key) {
        for (int i = encoded.length - 1; i > 0; i--) {
            encoded[i] ^= encoded[i - 1];
        }
        encoded[0] = (byte) (encoded[0] ^ (key & 0xFF));
        return encoded;
    }
}
