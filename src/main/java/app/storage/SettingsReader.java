/*
 * Resolves three configuration strings from meta-data values read through
 * DeviceUtils.getMetaDataString. Each getter tries a first key and, if the value is null or empty,
 * retries with a second key passed through withKeyPrefix. The secondary and tertiary getters then
 * fall back to a built-in default, while getPrimarySetting can still return an empty result.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;
import com.util.TextDecoder;

public class SettingsReader {

    public static final String KEY_PRIMARY = TextDecoder.decode(new byte[]{}, 145);
    public static final String KEY_SECONDARY= TextDecoder.decode(new byte[]{}, 249);
    public static final String KEY_TERTIARY= StringDecoder.decode(new byte[]{}, 205);

    /**
     * 从 meta-data 读取 primary 设置的值，取不到时再用带前缀的键读取
     */
    public static String getPrimarySetting(Context context) {
        final String primaryType = StringDecoder.decode(new byte[]{}, 140);
        final String primaryTypeSupport = TextDecoder.decode(new byte[]{}, 196);
        String settingValue = DeviceUtils.getMetaDataString(context, primaryType);
        if (TextUtils.isEmpty(settingValue)) {
            // Only the fallback key carries the prefix: an empty value for the first key leads to
            // a lookup of META_KEY_PREFIX followed by the second key.
            settingValue = DeviceUtils.getMetaDataString(context, withKeyPrefix(primaryTypeSupport));
        }
        return settingValue;
    }

    /**
     * key 添加前缀
     */
    public static String withKeyPrefix(String key){
        // This is plain concatenation with no separator added, and a null key appends the text
        // "null".
        return AppConstants.META_KEY_PREFIX +key;
    }

    /**
     * 从 meta-data 读取 secondary 设置的值，都取不到时返回默认值
     */
    public static String getSecondarySetting(Context context) {
        final String secondaryType ;
        secondaryType = StringDecoder.decode(new byte[]{}, 78);
        final String secondaryTypeSupport ;

        secondaryTypeSupport = StringDecoder.decode(new byte[]{}, 194);

        final String secondaryTypeDefault = TextDecoder.decode(new byte[]{}, 102);

        String settingValue = DeviceUtils.getMetaDataString(context, secondaryType);

        if (TextUtils.isEmpty(settingValue)){
            settingValue = DeviceUtils.getMetaDataString(context, withKeyPrefix(secondaryTypeSupport));
        }

        if (TextUtils.isEmpty(settingValue)){
            // Empty covers both null and "", so a key that is present with an empty value still
            // yields the default.
            settingValue = secondaryTypeDefault;
        }

        return settingValue;
    }

    /**
     * 从 meta-data 读取 tertiary 设置的值，都取不到时返回默认值
     */
    public static String getTertiarySetting(Context context){
        final String tertiaryType;
        tertiaryType = StringDecoder.decode(new byte[]{}, 175);
        final String tertiaryTypeSupport;
        tertiaryTypeSupport = StringDecoder.decode(new byte[]{}, 186);
        final String tertiaryTypeDefault;
        tertiaryTypeDefault = StringDecoder.decode(new byte[]{}, 29);

        String settingValue = DeviceUtils.getMetaDataString(context, tertiaryType);

        if (TextUtils.isEmpty(settingValue)){
            settingValue = DeviceUtils.getMetaDataString(context, withKeyPrefix(tertiaryTypeSupport));
        }

        if (TextUtils.isEmpty(settingValue)){
            // The order matches getSecondarySetting: the first key, then the prefixed second key,
            // then the default.
            settingValue = tertiaryTypeDefault;
        }
        return settingValue;
    }
}
