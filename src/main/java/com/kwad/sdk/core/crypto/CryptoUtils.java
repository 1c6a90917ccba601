/*
 * Byte helpers for the report encoder: gzip compression and decompression of whole in-memory
 * arrays, and single-call encryption and decryption with a raw key. The gzip pair copy through
 * 1024-byte buffers between in-memory streams and close every stream quietly in finally blocks.
 * The cipher pair share one private routine that builds a key spec and cipher from fixed algorithm
 * strings. A cipher failure gives an empty array instead of an exception, while gzip errors
 * propagate as IOException.
 */
package com.kwad.sdk.core.crypto;

import com.k.y.lerq;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import com.kwad.sdk.crash.utils.IoUtils;

public final class CryptoUtils {

    public static final Charset UTF_8 = Charset.forName(lerq.oOOOoOOO(new byte[]{}, 79));

    // Returns an empty array when the cipher fails.
    private static byte[] aesCrypt(byte[] keyBytes, byte[] data, int mode) {
        try {
            SecretKeySpec secret = new SecretKeySpec(keyBytes, lerq.oOOOoOOO(new byte[]{}, 147));
            Cipher cipher = Cipher.getInstance(oOOOoOOO.oOOOoOOO(new byte[]{}, 218));
            // If the cipher rejects the key, init throws and the caller gets a zero-length array,
            // which looks the same as empty output.
            cipher.init(mode, secret);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] gzipCompress(byte[] srcData) throws IOException {
        ByteArrayInputStream srcStream = null;
        ByteArrayOutputStream dstStream = null;
        try {
            srcStream = new ByteArrayInputStream(srcData);
            dstStream = new ByteArrayOutputStream();
            writeGzipped(srcStream, dstStream);
            // The result is copied out before the finally block closes the streams, and closing a
            // ByteArrayOutputStream does not affect the copy already taken.
            byte[] compressed = dstStream.toByteArray();
            dstStream.flush();
            return compressed;
        } finally {
            IoUtils.closeQuietly(dstStream);
            IoUtils.closeQuietly(srcStream);
        }
    }

    private static void writeGzipped(InputStream src, OutputStream dst) throws IOException {
        GZIPOutputStream gzipper = null;
        try {
            gzipper = new GZIPOutputStream(dst);
            byte[] buf = new byte[1024];
            int read;
            while ((read = src.read(buf, 0, 1024)) != -1) {
                gzipper.write(buf, 0, read);
            }
            // finish() writes the gzip trailer into dst; without it the compressed bytes would be
            // incomplete and gzipDecompress would fail on them.
            gzipper.finish();
            gzipper.flush();
        } finally {
            IoUtils.closeQuietly(gzipper);
        }
    }

    public static byte[] aesEncrypt(byte[] rawKey, byte[] clearText) {
        return aesCrypt(rawKey, clearText, Cipher.ENCRYPT_MODE);
    }

    /**
     * Copies until the gzip stream reports its end; input that is corrupt or not gzip throws
     * IOException from the constructor or from read, and gzipDecompress passes that on.
     */
    private static void writeGunzipped(InputStream src, OutputStream dst) throws IOException {
        GZIPInputStream gunzipper = null;
        try {
            gunzipper = new GZIPInputStream(src);
            byte[] buf = new byte[1024];
            int read;
            while ((read = gunzipper.read(buf, 0, 1024)) != -1) {
                dst.write(buf, 0, read);
            }
        } finally {
            IoUtils.closeQuietly(gunzipper);
        }
    }

    /**
     * Turns the string key into UTF-8 bytes, while aesEncrypt takes raw bytes, so both sides must
     * encode the key the same way to get matching keys.
     */
    public static byte[] aesDecrypt(String rawKey, byte[] cipherText) {
        return aesCrypt(rawKey.getBytes(UTF_8), cipherText, Cipher.DECRYPT_MODE);
    }

    public static byte[] gzipDecompress(byte[] srcData) throws IOException {
        ByteArrayInputStream srcStream = null;
        ByteArrayOutputStream dstStream = null;
        try {
            srcStream = new ByteArrayInputStream(srcData);
            dstStream = new ByteArrayOutputStream();
            writeGunzipped(srcStream, dstStream);
            byte[] decompressed = dstStream.toByteArray();
            dstStream.flush();
            return decompressed;
        } finally {
            IoUtils.closeQuietly(dstStream);
            IoUtils.closeQuietly(srcStream);
        }
    }

}
