/*
 * Encrypts and decrypts strings with a javax.crypto Cipher, building the key and IV from the raw
 * bytes of strings the caller passes in, and carries the ciphertext as Base64. Any failure returns
 * null instead of throwing, so callers must check for null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.JProtect;
import com.k.util.StringUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.guard.runtime.decoder.impl.StringDecoder;

public class AesCipher {
    public static String encrypt(String plainText, String iv, String key) {
        // key.getBytes() uses the platform default charset. If the key or IV byte length does not
        // suit the cipher, init throws and the method returns null.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringUtil.decode(new byte[]{}, 92));
        try {
            Cipher instance = Cipher.getInstance(StringUtil.decode(new byte[]{}, 70));
            // Mode 1 is Cipher.ENCRYPT_MODE; Base64 flag 0 is Base64.DEFAULT.
            instance.init(1, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return Base64.encodeToString(instance.doFinal(plainText.getBytes(StringDecoder.decode(new byte[]{}, 148))), 0);
        } catch (Throwable th) {
            return null;
        }
    }

    @JProtect
    public static String decrypt(String cipherText, String iv, String key) {
        // A null or empty ciphertext returns null before any Base64 decoding.
        if (TextUtils.isEmpty(cipherText)) {
            return null;
        }
        try {
            byte[] decoded = Base64.decode(cipherText, 0);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, 71));
            Cipher instance = Cipher.getInstance(StringUtil.decode(new byte[]{}, 9));
            // Mode 2 is Cipher.DECRYPT_MODE. A wrong key, IV or padding makes doFinal throw, and
            // the catch turns that into null.
            instance.init(2, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return new String(instance.doFinal(decoded));
        } catch (Exception e) {
            return null;
        }
    }
}
