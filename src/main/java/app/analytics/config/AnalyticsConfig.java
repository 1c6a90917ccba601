/*
 * Holds eighteen public static, non-final String values that are set once when the class
 * initializes. Most come from TextDecoder.decode or StringDecoder.decode, each called with a byte
 * array and an int key, so a field's value depends on which decoder and key it uses. Three fields
 * start as null.
 */
package app.analytics.config;

import com.cipher.text.TextDecoder;

import app.strings.encoded.codec.runtime.StringDecoder;

public class AnalyticsConfig {
    public static String constant01 = TextDecoder.decode(new byte[]{}, 0xc7);
    public static String constant02 = StringDecoder.decode(new byte[]{}, 0xcf);
    public static String constant03 = StringDecoder.decode(new byte[]{}, 0x9a);
    public static String constant04 = TextDecoder.decode(new byte[]{}, 0x7b);
    public static String constant05 = StringDecoder.decode(new byte[]{}, 0xc6);
    /**
     * Starts as null; because the field is public and non-final, other code can assign it, so
     * readers must allow for null.
     */
    public static String constant06 = null;
    public static String constant07 = StringDecoder.decode(new byte[]{}, 0x21);
    public static String constant08 = StringDecoder.decode(new byte[]{}, 0x76);
    public static String constant09 = TextDecoder.decode(new byte[]{}, 0x47);
    public static String constant10 = StringDecoder.decode(new byte[]{}, 0x36);
    public static String constant11 = null;
    public static String constant12 = null;
    public static String constant13 = StringDecoder.decode(new byte[]{}, 0xef);
    public static String constant14 = StringDecoder.decode(new byte[]{}, 0x41);
    public static String constant15 = TextDecoder.decode(new byte[]{}, 0xd7);
    public static String constant16 = TextDecoder.decode(new byte[]{}, 0xd5);
    public static String constant17 = TextDecoder.decode(new byte[]{}, 0x34);
    public static String constant18 = StringDecoder.decode(new byte[]{}, 0x60);
}
