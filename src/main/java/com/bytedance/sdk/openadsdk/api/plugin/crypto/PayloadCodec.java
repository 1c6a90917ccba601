/*
 * Builds and reads a self-contained encrypted string. Each payload gets a fresh random hex key and
 * IV, which are written in clear ahead of the Base64 ciphertext from AesCipher. encryptPayload
 * writes the marker "3", the 32-character key and the 16-character IV, and decryptPayload slices
 * the same offsets back out and swaps the key halves before decrypting. encryptJson wraps the
 * result in a JSONObject with the number 3. It falls back to the plain JSON text with 0 when the
 * result is empty or an exception occurs.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.k.util.StringUtil;

import java.security.SecureRandom;
import java.util.Random;

import strings.guard.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public class PayloadCodec {
    private static SecureRandom createSecureRandom() {
        // getInstanceStrong exists from API 26 (O); if it fails, a default SecureRandom is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable th) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }
    }

    public static String generateIv() {
        // Eight random bytes hex-encode to 16 characters; null or any other length becomes null.
        String randomHex = randomHex(8);
        return randomHex == null || randomHex.length() != 16 ? null : randomHex;
    }

    public static String generateKey() {
        // Sixteen random bytes hex-encode to 32 characters.
        String randomHex = randomHex(16);
        return randomHex == null || randomHex.length() != 32 ? null : randomHex;
    }

    public static String swapHalves(String text, int length) {
        if (text == null || text.length() != length) {
            return null;
        }
        // With length 16, "0123456789abcdef" becomes "89abcdef01234567". A null text, or one whose
        // length differs from length, gives null.
        int half = length / 2;
        return text.substring(half, length) + text.substring(0, half);
    }

    public static String randomHex(int byteCount) {
        Random random = createSecureRandom();
        try {
            byte[] bytes = new byte[byteCount];
            random.nextBytes(bytes);
            return HexUtil.toHex(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    // Format: "3" + hex key + hex IV + Base64 ciphertext; the cipher uses the key with its halves swapped.
    @JProtect
    public static String encryptPayload(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return payload;
        }
        String generateKey = generateKey();
        String swapHalves = swapHalves(generateKey, 32);
        String generateIv = generateIv();
        // The output is 49 characters (one marker, 32 key, 16 IV) followed by the Base64 text.
        return "3" + generateKey + generateIv + (swapHalves != null && generateIv != null ? AesCipher.encrypt(payload, generateIv, swapHalves) : null);
    }

    public static String decryptPayload(String payload) {
        // Empty input, or input shorter than 49 characters, is returned unchanged. Index 0 is the
        // marker, which is not checked; 1–32 hold the key, 33–48 the IV, and the ciphertext runs
        // from 49 on.
        if (!TextUtils.isEmpty(payload) && payload.length() >= 49) {
            String key = swapHalves(payload.substring(1, 33), 32);
            String iv = payload.substring(33, 49);
            if (iv != null && key != null) {
                // AesCipher.decrypt returns null on failure, so a malformed payload of sufficient
                // length comes back as null rather than unchanged.
                payload = AesCipher.decrypt(payload.substring(49), iv, key);
            }
        }
        return payload;
    }

    @JProtect
    public static JSONObject encryptJson(JSONObject json) {
        // A non-null object is always returned; null input gives an empty one.
        JSONObject result = new JSONObject();
        if (json == null) {
            return result;
        }
        try {
            String encryptPayload = encryptPayload(json.toString());
            if (TextUtils.isEmpty(encryptPayload)) {
                // Field names come from decoded strings. The clear-text copy is paired with 0, and
                // the encrypted branch with 3.
                result.put(StringDecoder.decode(new byte[]{}, 146), json.toString());
                result.put(StringUtil.decode(new byte[]{}, 177), 0);
            } else {
                result.put(StringUtil.decode(new byte[]{}, 80), encryptPayload);
                result.put(StringDecoder.decode(new byte[]{}, 148), 3);
            }
        } catch (Throwable th) {
            // If encryption or put throws, the clear JSON text is stored marked 0. A failure here
            // is swallowed, so the result may be left partly filled.
            try {
                result.put(StringUtil.decode(new byte[]{}, 181), json.toString());
                result.put(StringDecoder.decode(new byte[]{}, 109), 0);
            } catch (Throwable ignored) {
            }
        }
        return result;
    }
}
