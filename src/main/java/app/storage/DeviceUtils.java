/*
 * Two static lookups: one reads the app's manifest meta-data and turns any stored value into text,
 * and the other checks the size bits of the screen configuration.
 */
package app.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

/** Manifest meta-data and screen class of this device. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The application's meta-data value under the key as text, "" when absent. */
    public static String getMetaDataString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return "";
            }
            // A value of any type is turned into text by String.valueOf, so an integer 12 gives
            // "12" and a boolean true gives "true".
            Object value = metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isTablet(Context context) {
        // The mask keeps only the size class, so large and xlarge count as tablet while normal and
        // small do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
