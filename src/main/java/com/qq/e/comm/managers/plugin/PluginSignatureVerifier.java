/*
 * Checks a file against a signature by decrypting the Base64 signature with a built-in public key
 * and comparing the plaintext to the file's digest text from DigestUtil. One shared instance
 * parses the key once. If parsing fails, keyLoaded is false and every signature check returns
 * false.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.guard.text.TextDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import guard.runtime.strings.decode.core.StringDecoder;

public class PluginSignatureVerifier {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final boolean keyLoaded;
    public PublicKey publicKey;

    /**
     * Holder idiom: the JVM initializes this class, and so creates the instance, on the first
     * getInstance call, with the thread safety of class initialization.
     */
    public static final class InstanceHolder {
        public static final PluginSignatureVerifier INSTANCE = new PluginSignatureVerifier();
    }

    public static PluginSignatureVerifier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public PluginSignatureVerifier() {
        boolean loaded;
        try {
            this.publicKey = parsePublicKey(TextDecoder.decode(new byte[0], 35));
            loaded = true;
        } catch (Throwable e) {
            loaded = false;
        }
        // This is set once, so a failed key parse is never retried for the life of the instance.
        this.keyLoaded = loaded;
    }

    public final String decrypt(String encoded) {
        if (this.publicKey != null) {
            // Decoding runs outside the try, so malformed Base64 input throws to the caller
            // instead of returning null.
            byte[] encrypted = Base64.decode(encoded, 0);
            try {
                Cipher cipher = Cipher.getInstance(new String(EMPTY_BYTES, TextDecoder.decode(new byte[0], 217)));
                // Mode 2 is Cipher.DECRYPT_MODE, used here with the public key.
                cipher.init(2, this.publicKey);
                // The plaintext is trimmed so leading or trailing whitespace does not affect the
                // comparison with the digest.
                return new String(cipher.doFinal(encrypted), StringDecoder.decode(new byte[0], 225)).trim();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public boolean checkSignature(String signature, String digest) {
        // An empty digest, which DigestUtil.digestFile returns for a missing or unreadable file,
        // is rejected before any decryption.
        if (TextUtils.isEmpty(digest)) {
            return false;
        }
        // without a usable public key no signature is accepted
        if (!this.keyLoaded) {
            return false;
        }
        String decrypted = decrypt(signature);
        // A failed decrypt yields null, and equals treats that as no match.
        boolean equals = digest.equals(decrypted);
        StringBuilder sb = new StringBuilder();
        sb.append(TextDecoder.decode(new byte[0], 204));
        sb.append(equals);
        sb.append(StringDecoder.decode(new byte[0], 76));
        sb.append(digest);
        sb.append(TextDecoder.decode(new byte[0], 167));
        sb.append(decrypted);
        return equals;
    }

    public boolean checkFileSignature(String signature, File file) {
        // A missing file fails before any digest is computed.
        if (file == null || !file.exists()) {
            return false;
        }
        return checkSignature(signature, DigestUtil.digestFile(file));
    }

    /**
     * The key arrives Base64-encoded as an X.509 key spec, and each failure type is rethrown as a
     * plain Exception, which the constructor catches.
     */
    public final PublicKey parsePublicKey(String encodedKey) throws Exception {
        try {
            return KeyFactory.getInstance(StringDecoder.decode(new byte[0], 237)).generatePublic(new X509EncodedKeySpec(Base64.decode(encodedKey, 0)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(TextDecoder.decode(new byte[0], 125));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decode(new byte[0], 17));
        } catch (NullPointerException e) {
            throw new Exception(TextDecoder.decode(new byte[0], 155));
        }
    }
}
