/*
 * Encrypts and signs reports: signing goes to RequestSigner, putHeaders adds a key derived from
 * the package and a fixed value, and encrypt and getResponseData convert text to and from its sent
 * form. Outgoing text is gzipped, encrypted with key 0 from RandomKeys and then text-encoded by
 * TextCodec; incoming text goes through the same steps in reverse order. Both directions return
 * their input unchanged when any step throws, so a failure is not signalled to the caller.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppInfoService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.RandomKeys;

import java.util.Map;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class SecureReportEncoder implements ReportEncryptor {

    /**
     * Stays null until a context is available, so early calls return "" and later calls repeat the
     * lookup.
     */
    private static String cachedPackageKey;

    // Cached after the first lookup that finds a context.
    private static String getPackageKey() {
        if (!TextUtils.isEmpty(cachedPackageKey)) {
            return cachedPackageKey;
        }
        Context context = ServiceProvider.get(AppInfoService.class).getContext();
        if (context == null) return "";
        // Package name plus the suffix from AppInfoUtils; the assignment caches it, but an empty
        // result is looked up again next time.
        return cachedPackageKey = context.getPackageName()
                + AppInfoUtils.getPackageSuffix(context);
    }

    @Override
    public final void putSignature(String url, Map<String, String> headers, String body) {
        RequestSigner.sign(url, headers, body);
    }

    @Override
    public final void putHeaders(@NonNull Map<String, String> headers) {
        headers.put(lerq.oOOOoOOO(new byte[]{}, 27), getPackageKey());
        headers.put(oOOOoOOO.oOOOoOOO(new byte[]{}, 228), lerq.oOOOoOOO(new byte[]{}, 240));
    }

    // Gzip, encrypt with the shared key, then encode as text; the input is returned on failure.
    @Override
    public final String encrypt(String plainText) {
        try {
            String aesKey = RandomKeys.getKey(0);

            // Compression must come before encryption, because encrypted bytes do not compress;
            // getResponseData undoes the steps in reverse order: decode, decrypt, decompress.
            byte[] compressed = CryptoUtils.gzipCompress(plainText.getBytes());
            byte[] encrypted = CryptoUtils.aesEncrypt(aesKey.getBytes(oOOOoOOO.oOOOoOOO(new byte[]{}, 244)), compressed);

            return new String(
                    TextCodec.getEncoder().encode(encrypted),
                    lerq.oOOOoOOO(new byte[]{}, 86));
        } catch (Exception e) {
            // aesCrypt catches cipher errors itself and returns an empty array, so a failed
            // encryption produces the encoding of an empty array instead of reaching this catch.
            return plainText;
        }
    }

    @Override
    public final String getResponseData(String encrypted) {
        try {
            String aesKey = RandomKeys.getKey(0);

            // The key is passed as a String here, which CryptoUtils turns into UTF-8 bytes;
            // encrypt converts it to bytes itself with a named charset.
            byte[] decrypted = CryptoUtils.aesDecrypt(aesKey, TextCodec.getDecoder().decode(encrypted.getBytes()));
            byte[] decompressed = CryptoUtils.gzipDecompress(decrypted);

            return new String(decompressed, oOOOoOOO.oOOOoOOO(new byte[]{}, 12));
        } catch (Exception e) {
            // A failed decryption yields an empty array, on which gzipDecompress throws, so bad
            // input ends up here and the original text is returned.
            return encrypted;
        }
    }

}
