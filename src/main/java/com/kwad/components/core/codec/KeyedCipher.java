/*
 * Maps a 64-bit ID to a text token by running it through 32 keyed rounds and then encoding the 8
 * resulting bytes with CodecHelper's encoder. decode2 decodes the text, requires exactly 8 bytes
 * and runs the decrypt rounds from 31 down to 0. The block is handled as four 16-bit words, w3 in
 * bits 48–63 down to w0 in bits 0–15. Each round moves words around and mixes one of them through
 * roundF or roundG, which look up a shared table with four key ints chosen by the round number.
 * The key array is kept as given and read only at indices 0 to 9.
 */
package com.kwad.components.core.codec;

import com.kwad.sdk.core.crypto.CodecHelper;
import com.text.codec.TextDecoder;

import java.nio.ByteBuffer;

public final class KeyedCipher {
    private final int[] keys;

    private KeyedCipher(final int[] keys) {
        this.keys = keys;
    }

    public static KeyedCipher of(final int[] keys) {
        return new KeyedCipher(keys);
    }

    /**
     * ByteBuffer writes big-endian by default, so the most significant byte of the encrypted value
     * comes first in the encoded bytes.
     */
    public String encode(final long objectId) {
        final long encryptedId = encryptBlock(objectId, keys);
        final ByteBuffer buf = ByteBuffer.allocate(8);
        buf.putLong(encryptedId);
        return CodecHelper.getEncoder().encodeToString(buf.array());
    }

    /**
     * Throws RuntimeException, with the input appended to a decoded message, when the decoded
     * bytes are null or not exactly 8 long.
     */
    public long decode2(final String encryptedObjectId) {
        final byte[] bytes = CodecHelper.getDecoder().decode(encryptedObjectId);
        if (bytes == null || bytes.length != 8L) {
            throw new RuntimeException(TextDecoder.decode(new byte[]{}, 243) + encryptedObjectId);
        }
        return decryptBlock(ByteBuffer.wrap(bytes).getLong(), keys);
    }

    /**
     * Runs 32 rounds in four groups of eight, A, B, A, B. The round number i selects the key slice
     * and also supplies the i + 1 constant mixed into each round.
     */
    private static long encryptBlock(final long msg, final int[] key) {
        int i = 0;
        long r = msg;
        while (i < 8) {
            r = encryptRoundA(i, key, r);
            i++;
        }
        while (i < 16) {
            r = encryptRoundB(i, key, r);
            i++;
        }
        while (i < 24) {
            r = encryptRoundA(i, key, r);
            i++;
        }
        while (i < 32) {
            r = encryptRoundB(i, key, r);
            i++;
        }
        return r;
    }

    /**
     * Produces the words F(w3) ^ w0 ^ (i + 1), F(w3), w2, w1 from top to bottom. roundF is called
     * twice with the same inputs and gives the same value both times.
     */
    private static long encryptRoundA(final int i, final int[] key, final long msg) {
        final long l = msg >>> 48;
        final long r = msg & 0xffff;
        final long tmp1 = roundF(i, key, l);
        final long tmp2 = roundF(i, key, l) ^ r;
        return ((tmp2 ^ (i + 1)) << 48) | (tmp1 << 32) | ((msg >> 32) & 0xffff) << 16 | ((msg >> 16) & 0xffff);
    }

    /**
     * Produces the words w0, F(w3), w3 ^ w2 ^ (i + 1), w1 from top to bottom.
     */
    private static long encryptRoundB(final int i, final int[] key, final long msg) {
        final long l = msg >>> 48;
        final long r = (msg >> 32) & 0xffff;
        final long tmp1 = roundF(i, key, l);
        final long tmp2 = l ^ r;
        return (((tmp2 ^ (i + 1)) << 16) | ((msg & 0xffff) << 48) | tmp1 << 32 | ((msg >> 16) & 0xffff));
    }

    /**
     * Runs the decrypt A step for rounds 31–24 and 15–8 and the B step for 23–16 and 7–0. This
     * mirrors encryptBlock's A, B, A, B grouping from the other end.
     */
    private static long decryptBlock(final long cipher, final int[] key) {
        long msg = cipher;
        int i = 31;
        while (i > 23) {
            msg = decryptRoundA(i, key, msg);
            i--;
        }
        while (i > 15) {
            msg = decryptRoundB(i, key, msg);
            i--;
        }
        while (i > 7) {
            msg = decryptRoundA(i, key, msg);
            i--;
        }
        while (i >= 0) {
            msg = decryptRoundB(i, key, msg);
            i--;
        }
        return msg;
    }

    /**
     * Produces the words G(w2), w1 ^ G(w2) ^ (i + 1), w0, w3 from top to bottom.
     */
    private static long decryptRoundA(final int i, final int[] key, final long cipher) {
        final long r = (cipher >> 32) & 0xffff;
        final long l1 = roundG(i, key, r);
        final long r1 = (cipher >> 16) & 0xffff;
        final long r2 = r1 ^ roundG(i, key, r);
        return (r2 ^ (i + 1)) << 32 | (l1 << 48) | (cipher & 0xffff) << 16 | (cipher >>> 48);
    }

    /**
     * Produces the words G(w2), w1, w0, w3 ^ w2 ^ (i + 1) from top to bottom.
     */
    private static long decryptRoundB(final int i, final int[] key, final long cipher) {
        final long r = (cipher >> 32) & 0xffff;
        final long l = cipher >>> 48;
        final long r1 = l ^ r;
        final int r2 = (i + 1);
        return (r1 ^ r2) | ((cipher & 0xffff) << 16) | roundG(i, key, r) << 48 | ((cipher >> 16) & 0xffff) << 32;
    }

    // 对 16 位数据做查表置换
    private static long roundF(final int i, final int[] key, final long r) {
        // Starts from the low byte and chains four table lookups, each indexed by a running value
        // XORed with one key int. The result is (c2 << 8) | (table[key3 ^ c2] ^ c1), since | binds
        // more loosely than ^.
        final int low = (int) (r & 0xff);
        // Picks four consecutive key slots starting at 4 * i, wrapped modulo 10. For example,
        // round 3 uses key[2] to key[5] because 12 % 10 = 2. The array therefore needs at least
        // ten entries.
        final int keyIndex = i * 4;
        final int key0 = key[keyIndex % 10];
        final int key1 = key[(keyIndex + 1) % 10];
        final int key2 = key[(keyIndex + 2) % 10];
        final int key3 = key[(keyIndex + 3) % 10];
        final int[] table = CodecTable.TABLE;
        final int c0 = table[key0 ^ low] ^ (int) (r >>> 8);
        final int c1 = low ^ table[c0 ^ key1];
        final int c2 = c0 ^ table[c1 ^ key2];
        return (long) c2 << 8 | table[key3 ^ c2] ^ c1;
    }

    // roundF 的逆运算
    private static long roundG(final int i, final int[] key, final long l) {
        // Walks the same four key slots in reverse order, key3 first, and starts from the high
        // byte where roundF starts from the low byte. It returns table[key0 ^ c2] ^ c1 as the high
        // part and c2 as the low byte.
        final int high = (int) (l >>> 8);
        final int keyIndex = i * 4;
        final int key3 = key[(keyIndex + 3) % 10];
        final int key2 = key[(keyIndex + 2) % 10];
        final int key1 = key[(keyIndex + 1) % 10];
        final int key0 = key[keyIndex % 10];
        final int[] table = CodecTable.TABLE;
        final int c0 = table[key3 ^ high] ^ (int) (0xffL & l);
        final int c1 = high ^ table[c0 ^ key2];
        final int c2 = c0 ^ table[c1 ^ key1];
        return (long) (table[key0 ^ c2] ^ c1) << 8 | c2;
    }
}
