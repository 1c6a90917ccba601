package app.storage;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decodeString(String str) {
        byte[] decode = Base64Codec.decode(str);
        if (decode != null) {
            return new String(decode);
        }
        return "";
    }

    // Callers take their hidden strings from here; they stay hidden (nothing is decoded).
    public static String decode(byte[] encoded, int key) {
        return "";
    }

    public static String encodeString(String str) {
        return Base64Codec.encode(str.getBytes());
    }
}
