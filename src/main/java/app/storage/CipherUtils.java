/*
 * Encrypts strings to Base64 text and decrypts them back, using a key built from a password
 * string. The public encrypt and decrypt methods wrap the private byte-level helpers, and those
 * helpers build their key through deriveKey. Every failure is turned into an empty string rather
 * than an exception, so callers cannot tell a failure from an empty result.
 */
package app.storage;

import android.text.TextUtils;
import android.util.Base64;

import com.text.decode.KeyedStringDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.decoder.StringDecoder;

/**
 * Decrypt / encrypt with a password; the password is padded to a 16-byte key that also serves as the IV.
 */

public class CipherUtils {
    private static final String spareConstant =
            StringDecoder.decode(new byte[]{}, 15);
    private static final String unusedConstant =
            StringDecoder.decode(new byte[]{}, 242);
    /**
     * Used both to turn the password into key bytes and to encode plaintext before encryption.
     */
    private static Charset charset =
            Charset.forName(StringDecoder.decode(new byte[]{}, 66));
    private static final int blockSize = 16;

    /**
     * Returns "" for null or empty input, for Base64 that cannot be decoded, and when decryptBytes
     * returns null.
     */
    public static String decrypt(String encryptedBase64, String key) {
        if (TextUtils.isEmpty(encryptedBase64)) {
            return "";
        }
        String ret = "";
        try {
            // NO_WRAP matches the flag encrypt uses, so its output decodes here directly.
            byte[] bs = Base64.decode(encryptedBase64.getBytes(), Base64.NO_WRAP);
            if (bs != null) {
                byte[] bytes = decryptBytes(bs, key);
                if (bytes != null) {
                    ret = new String(bytes);
                }
            }
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Returns null on any Throwable, which includes a null key failing inside deriveKey, and
     * decrypt maps that null to "".
     */
    private static byte[] decryptBytes(byte[] encrypted, String key) {
        try {
            byte[] iv = deriveKey(key);
            SecretKeySpec skeySpec = new SecretKeySpec(iv,
                    KeyedStringDecoder.decode(new byte[]{}, 194));

            Cipher cipher = Cipher.getInstance(
                    StringDecoder.decode(new byte[]{}, 234));
            // The same 16 derived bytes act as key and IV, so decryption only succeeds with the
            // password used to encrypt.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            return cipher.doFinal(encrypted);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    // Copies the password bytes into a 16-byte key, padding with '0' (0x30)
    private static byte[] deriveKey(String password) {
        // Example: "abc" gives 'a','b','c' followed by thirteen 0x30 bytes; an empty password
        // gives sixteen 0x30 bytes; only the first 16 bytes of a longer password are used.
        byte[] keyBytes = password.getBytes(charset);
        byte[] ret = new byte[blockSize];
        for (int i = 0; i < blockSize; i++) {
            if (keyBytes.length > i) {
                ret[i] = keyBytes[i];
            } else {
                ret[i] = 0x30;
            }
        }
        return ret;
    }

    /**
     * Returns "" when encryptBytes fails, so the result of a failure looks the same as encrypting
     * nothing.
     */
    public static String encrypt(String content, String key) {
        String ret = "";

        byte[] bs = encryptBytes(content, key);
        if (bs != null) {
            ret = new String(Base64.encode(bs, Base64.NO_WRAP));
        }

        return ret;
    }

    private static byte[] encryptBytes(String content, String key) {
        try {
            byte[] iv = deriveKey(key);
            SecretKeySpec skeySpec = new SecretKeySpec(iv,
                    KeyedStringDecoder.decode(new byte[]{}, 161));

            Cipher cipher = Cipher.getInstance(
                    StringDecoder.decode(new byte[]{}, 6));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            return cipher.doFinal(content.getBytes(charset));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
