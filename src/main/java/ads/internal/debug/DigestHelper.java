/*
 * Hashes the UTF-8 bytes of a string with a MessageDigest algorithm whose name is resolved at
 * runtime and returns the digest as lowercase hex. Any failure is logged and returns null.
 */
package ads.internal.debug;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.strings.crypto.Codec;

import ads.text.crypt.codec.impl.StringDecoder;

public class DigestHelper {

    public static String digestHex(String input) {
        try {
            String algorithmName = Codec.decode(new byte[]{-29, -89, -112}, 7);
            
            MessageDigest md = MessageDigest.getInstance(algorithmName);
            
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            
            StringBuilder sb = new StringBuilder(digest.length * 2);

            for (byte b : digest) {
                // Masking maps a signed byte to 0 to 255, so -1 becomes 255 and prints as ff. For
                // values below 16, such as 10 printing as a, toHexString gives one digit, so a
                // prefix string is added first.
                int i = b & 0xFF;
                if (i < 0x10) {
                    sb.append(StringDecoder.decode(new byte[]{}, 113)); 
                }
                sb.append(Integer.toHexString(i));
            }

            return sb.toString();
        } catch (Throwable th) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, 235), th);
        }

        return null;
    }
}
