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

    public static String encodeString(String str) {
        return Base64Codec.encode(str.getBytes());
    }
}
