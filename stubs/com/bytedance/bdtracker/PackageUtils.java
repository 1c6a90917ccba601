// Stand-in for ByteDance AppLog's package helper, with the calls the tree's OAID helpers make.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}
