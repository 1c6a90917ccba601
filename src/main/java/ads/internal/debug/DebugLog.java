/*
 * Gates logging behind a lookup that runs once. isEnabled reflectively calls a static String
 * method, hashes its result with DigestHelper and compares the hex digest with a stored string.
 * The outcome is cached in state, and each log method writes to android Log only when it is
 * enabled.
 */
package ads.internal.debug;

import android.util.Log;

import java.lang.reflect.Method;

import com.strings.crypto.Codec;

import ads.text.crypt.codec.impl.StringDecoder;

public class DebugLog {
    // -1: not yet checked, 0: disabled, 1: enabled
    public static int state = -1;

    static {
        StringDecoder.decode(new byte[]{}, 154);
    }

    /**
     * Resolves a class and a static method taking one String by name, then invokes the method with
     * argument. Any failure, including a result that is not a String, returns null.
     */
    public static String callStaticString(String argument) {
        try {
            Class<?> klass = Class.forName(Codec.decode(new byte[]{}, 171));
            Method callStaticStringMethod = klass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 14), String.class);
            return (String) callStaticStringMethod.invoke(null, argument);
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static boolean isEnabled() {
        // A cached decision returns at once, so the reflective lookup and hashing run only while
        // state is -1.
        if (state == 1) return true;
        if (state == 0) return false;

        if (state == -1) {
            try {
                String value = callStaticString(StringDecoder.decode(new byte[]{}, 123));
                // A null value, a digest mismatch or any exception falls through to state 0, so a
                // failed check is never retried.
                if (value != null) {
                    if (Codec.decode(new byte[]{}, 22).equals(DigestHelper.digestHex(value))) {
                        state = 1;
                        return true;
                    }
                }
            } catch (Throwable ignored) {
            }

            state = 0;
        }
        return false;
    }

    public static void logWarning(String str, Throwable th) {
        if (isEnabled()) Log.w(StringDecoder.decode(new byte[]{}, 13), str, th);
    }

    public static void logError(String str, Throwable th) {
        if (isEnabled()) Log.e(StringDecoder.decode(new byte[]{}, 94), str, th);
    }

    public static void logDebug(String message) {
        if (isEnabled()) Log.d(Codec.decode(new byte[]{}, 128), message);
    }
}
