/*
 * Reads device properties by calling, through reflection, a string-keyed static method declared on
 * Build, and uses feature flags to pick which property key to read. initReflection looks the
 * method up and caches it. getProperty runs initReflection before each read and falls back to an
 * empty string. resolveIdentifier chooses a key and turns empty or sentinel results into an empty
 * string.
 */
package app.resources;

import android.os.Build;
import android.text.TextUtils;

import com.util.text.StringCipher;

import app.flags.FeatureFlags;
import app.strings.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SysPropReader {

    public static final String keyOne = StringDecoder.
            decode(new byte[]{}, 242);

    public static final String keyTwo = StringDecoder.
            decode(new byte[]{}, 249);

    public static final String keyThree = StringDecoder.
            decode(new byte[]{}, 128);

    public static final String keyFour = StringDecoder.
            decode(new byte[]{}, 73);

    /**
     * Set only after a successful lookup, so it stays null when the method is missing and the next
     * call tries the lookup again.
     */
    private Method cachedMethod;

    // 反射获取 Build 中以 String 为参数的方法并缓存
    private void initReflection() {
        // The outer check skips locking once the method is cached; the inner check under the lock
        // stops two threads from both doing the lookup.
        if (cachedMethod == null) {
            synchronized (this) {
                if (cachedMethod == null) {
                    Method getStringMethod = null;
                    try {
                        getStringMethod = Build.class.getDeclaredMethod(StringDecoder.
                                decode(new byte[]{}, 98), String.class);

                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    if (getStringMethod != null) {
                        getStringMethod.setAccessible(true);
                        cachedMethod = getStringMethod;
                    }
                }
            }
        }
    }

    public String getProperty(String keyTest) {
        initReflection();
        String content = "";
        if (cachedMethod != null) {
            String ret = null;
            try {
                // A null receiver invokes the method as static, with the key as its only argument.
                ret = (String) cachedMethod.invoke(null, keyTest);
            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // After an exception or a null result, content stays the empty string.
            content = ret != null ? ret : content;
        }
        return content;
    }
    
    /**
     * 这里解析 id
     */
    public String resolveIdentifier() {
        String formUri = "";
        if (FeatureFlags.isPrimaryEnabled()) {
            formUri = StringDecoder.decode(new byte[]{}, 184);
        }
        // A later enabled flag overwrites the key chosen by an earlier one; with primary and
        // tertiary both enabled, the tertiary key is used.
        if (FeatureFlags.isSecondaryEnabled()) {
            formUri = StringCipher.decode(new byte[]{}, 255);
        }
        if (FeatureFlags.isTertiaryEnabled()) {
            formUri = StringDecoder.decode(new byte[]{}, 52);
        }

        // When the override flag is on, its fixed key replaces whatever the three checks selected.
        String getProperty = FeatureFlags.isOverrideEnabled() ? StringCipher.decode(new byte[]{}, 162) : formUri;

        String realKey = getProperty(getProperty);
        // An empty value or one equal to the sentinel string is reported as empty.
        if (TextUtils.isEmpty(realKey) || StringCipher.decode(new byte[]{}, 200).equals(realKey)) {
            return "";
        }

        return realKey;

    }


}
