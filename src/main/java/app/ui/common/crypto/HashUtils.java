/*
 * Hashes a string with MessageDigest and returns the digest as a hex string, in two variants.
 * digestString formats each byte through toHexString and byteToHex using the HEX_DIGITS table.
 * digestHex formats each byte with Integer.toHexString on a masked int. On any exception,
 * digestString returns its input unchanged and digestHex returns an empty string.
 */
package app.ui.common.crypto;

import com.kit.strings.ByteStringDecoder;

import java.security.MessageDigest;

import app.base.text.codec.internal.StringDecoder;

public final class HashUtils {
    private static final int HEX_TAIL_START = 6;
    private static final int BYTE_RANGE_OFFSET = -0x100;
    private static final int BYTE_MASK = 0xff;

    private HashUtils() {
    }

    /**
     * Sixteen entries, indexed by nibble value 0 to 15 in byteToHex.
     */
    private static final String[] HEX_DIGITS = {
            StringDecoder.decode(new byte[]{}, 39),
            StringDecoder.decode(new byte[]{}, 15),
            ByteStringDecoder.decode(new byte[]{2}, 118),
            ByteStringDecoder.decode(new byte[]{-67}, 215),
            StringDecoder.decode(new byte[]{}, 253),
            StringDecoder.decode(new byte[]{}, 193),
            StringDecoder.decode(new byte[]{}, 188),
            ByteStringDecoder.decode(new byte[]{89}, 39),
            StringDecoder.decode(new byte[]{}, 172),
            ByteStringDecoder.decode(new byte[]{-93}, 117),
            ByteStringDecoder.decode(new byte[]{-111}, 30),
            ByteStringDecoder.decode(new byte[]{114}, 130),
            StringDecoder.decode(new byte[]{}, 201),
            StringDecoder.decode(new byte[]{}, 211),
            ByteStringDecoder.decode(new byte[]{-17}, 157),
            ByteStringDecoder.decode(new byte[]{102}, 96)
    };

    private static String byteToHex(byte value) {
        int n = value;
        // Shifts a signed byte into the range 0..255, so -106 becomes 150, which gives high nibble
        // 9 and low nibble 6.
        if (n < 0) {
            n = 256 + n;
        }
        int high= n/16;
        int low= n%16;
        return HEX_DIGITS[high] + HEX_DIGITS[low];
    }

    public static String digestString(String msg) {
        // result holds msg before hashing, so a throw at any later step returns the unhashed
        // input; a null msg throws at getBytes and returns null.
        String result = null;
        try {
            result = msg;
            MessageDigest mDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 118));
            // getBytes() with no argument encodes using the platform default charset.
            byte[] bValCode = mDigest.digest(result.getBytes());
            result = toHexString(bValCode);
        } catch (Exception ex) {
        }
        return result;
    }

    public static String digestHex(String request) {
        try {
            MessageDigest md = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[]{77, 9, 62}, 208));
            byte[] digest = md.digest(request.getBytes());
            StringBuilder sb = new StringBuilder();

            for (byte b : digest) {
                // -0x100 | (b & 0xff) sets every bit above the low byte, so toHexString always
                // yields eight characters and substring(6) keeps the last two; b = 0x0a gives
                // ffffff0a, then 0a, which keeps the leading zero.
                sb.append(Integer.toHexString(BYTE_RANGE_OFFSET | (b & BYTE_MASK)).substring(HEX_TAIL_START));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed and an empty string returned, not the input as in
            // digestString.
            return "";
        }
    }

    private static String toHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

}
