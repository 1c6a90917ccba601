/*
 * Both directions use NO_WRAP, so encoded text carries no line breaks. decode turns the
 * IllegalArgumentException of malformed input into null, so callers must check for null.
 */
package app.storage;

import android.util.Base64;

/** Base64 text for bytes and back (no line breaks). */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Returns null when the text is not Base64. */
    public static byte[] decode(String text) {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
