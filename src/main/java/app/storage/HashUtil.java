/*
 * Encodes the text as UTF-8, digests it with MD5 and writes each byte as two lowercase hex digits,
 * giving 32 characters. Any exception yields an empty string instead of an error.
 */
package app.storage;

import java.security.MessageDigest;

/**
 * Hex digest of a text (cache file names, request signatures).
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static String hashToHex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
