/*
 * Turns byte arrays into lowercase hexadecimal strings, two characters per byte. The whole-array
 * overload passes its work to the range version, which checks the bounds first.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import com.k.util.StringUtil;

import strings.guard.runtime.decoder.impl.StringDecoder;

public class HexUtil {
    /**
     * Lookup table indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 118));
        }
        return toHex(bytes, 0, bytes.length);
    }

    public static String toHex(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullPointerException(StringUtil.decode(new byte[]{}, 20));
        } else if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        } else {
            char[] chars = new char[(length * 2)];
            int charIndex = 0;
            for (int i = 0; i < length; i++) {
                // Masking with 255 turns the signed byte into 0–255, so each nibble falls in 0–15;
                // for example byte -1 becomes 255, which gives "ff".
                int value = bytes[i + offset] & 255;
                int nextIndex = charIndex + 1;
                // The high nibble is written first, then the low one: 0x3c (60) gives '3' and then
                // 'c'.
                chars[charIndex] = hexDigits[value >> 4];
                charIndex = nextIndex + 1;
                chars[nextIndex] = hexDigits[value & 15];
            }
            return new String(chars, 0, chars.length);
        }
    }
}
