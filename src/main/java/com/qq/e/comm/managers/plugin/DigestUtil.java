/*
 * Turns bytes into text by mapping each byte to two entries of a 16-entry lookup table, and uses
 * that to render message digests of a file's contents or of a string. digestFile streams the file
 * through a MessageDigest in 16 KB chunks, while digestString hashes the encoded bytes of the
 * string in one call. Both swallow exceptions and return a fallback value instead of throwing.
 */
package com.qq.e.comm.managers.plugin;

import com.guard.text.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import guard.runtime.strings.decode.core.StringDecoder;

public class DigestUtil {
    /**
     * The table is indexed by a nibble value from 0 to 15, so byteToHex needs exactly 16 entries
     * here.
     */
    public static final String hexDigits[] = {
        StringDecoder.decode(new byte[0], 132), 
        StringDecoder.decode(new byte[0], 29), 
        StringDecoder.decode(new byte[0], 57), 
        TextDecoder.decode(new byte[0], 92), 
        TextDecoder.decode(new byte[0], 181), 
        StringDecoder.decode(new byte[0], 177), 
        StringDecoder.decode(new byte[0], 162), 
        StringDecoder.decode(new byte[0], 146), 
        TextDecoder.decode(new byte[0], 237), 
        StringDecoder.decode(new byte[0], 181), 
        TextDecoder.decode(new byte[0], 225), 
        TextDecoder.decode(new byte[0], 221), 
        StringDecoder.decode(new byte[0], 113), 
        TextDecoder.decode(new byte[0], 201), 
        TextDecoder.decode(new byte[0], 247), 
        StringDecoder.decode(new byte[0], 161)
    };

    public static String toHex(byte bytes[])
    {
        // Each byte adds two table entries, in array order, and an empty array yields an empty
        // string.
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < bytes.length; i++)
            buffer.append(byteToHex(bytes[i]));

        return buffer.toString();
    }

    public static String byteToHex(byte b)
    {
        int i = b;
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example, -1
        // becomes 255, which gives high 15 and low 15.
        if(i < 0)
            i += 256;
        // Division and remainder by 16 split the value into its upper and lower nibble; for
        // example, 58 gives 3 and 10.
        int high = i / 16;
        int low = i % 16;
        return (new StringBuilder()).append(hexDigits[high]).append(hexDigits[low]).toString();
    }

    public static String digestFile(File file) {
        // The result stays empty when the file is null or missing, or when any step below throws.
        String result = "";
        if (file != null && file.exists()) {
            FileInputStream fis = null;
            try {
                MessageDigest digest = MessageDigest.getInstance(TextDecoder.decode(new byte[0], 138));
                fis = new FileInputStream(file);
                // A read that returns 0 or -1 ends the loop, and each chunk updates the digest
                // only with the bytes actually read.
                byte buffer[] = new byte[16384];
                int readLen;
                while ((readLen = fis.read(buffer)) > 0) {
                    digest.update(buffer, 0, readLen);
                }
                result = toHex(digest.digest());
            } catch (Exception exception) {

            } finally {
                // The stream is closed on both success and failure, and close errors are ignored
                // so they cannot replace the result.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception ex) {

                    }
                }
            }
        }
        return result;
    }

    public static String digestString(String text)
    {
        String result = null;
        try
        {
            // A null text throws here and leaves the result null, but if a later step throws, the
            // result stays this copy of the input rather than a digest.
            result = new String(text);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[0], 64));
            result = toHex(digest.digest(result.getBytes(StringDecoder.decode(new byte[0], 38))));
        }
        catch(Exception exception) { }
        return result;
    }
}
