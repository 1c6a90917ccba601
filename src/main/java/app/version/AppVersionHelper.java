/*
 * Reads the app's version code and name from PackageManager, caches them in static fields, saves
 * them with PreferencesHelper and compares them with the saved pair; getVersionCode fills both
 * caches, so the other methods call it before they read versionName.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.security.strings.StringCipher;

import app.storage.PreferencesHelper;
import app.util.strings.codec.impl.StringDecoder;

/**
 * 应用版本工具类
 * 
 * - 读取并缓存应用的版本号和版本名称
 * - 将当前版本信息保存到本地存储
 * - 与已保存的版本信息比对，判断版本是否变化
 */
public class AppVersionHelper {

    private static String versionName = "";
    /**
     * A value of -1 means not loaded yet or lookup failed, so the next getVersionCode call asks
     * PackageManager again.
     */
    private static long versionCode = -1L;

    private static final String encodedValue = StringCipher.decode(new byte[]{},
            24);

    /**
     * 将当前版本号和版本名称保存到本地存储
     *
     * @param context 应用上下文
     */
    public static void reportVersion(Context context) {
        // This call comes first so the cached versionName is filled before it is stored below.
        long versionCode = getVersionCode(context);
        PreferencesHelper.putLong(StringDecoder.decode(new byte[]{}, 133), "", versionCode);
        PreferencesHelper.putString(StringDecoder.decode(new byte[]{}, 234),"", versionName);
    }

    /**
     * 获取应用版本号
     * 从缓存或PackageManager获取版本号
     *
     * @param context 应用上下文
     * @return 应用版本号，出错时返回-1
     */
    public static long getVersionCode(Context context) {
        // After a successful lookup the cached value is returned directly; for example, a cached
        // 42 skips PackageManager.
        if (versionCode == -1) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                // API 28 and later give the full long version code; older releases have only the
                // int field, which is widened to long.
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.P ) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // The value stays at -1, so the caller sees the failure and the next call retries;
                // versionName keeps its earlier value.
                versionCode = -1;
            }
        }
        return versionCode;
    }

    /**
     * 检测应用版本是否变化
     * 比较当前版本与本地保存的版本信息
     *
     * @param context 应用上下文
     * @return true表示版本已变化或本地没有保存的版本信息，false表示版本未变化
     */
    public static boolean isVersionChanged(Context context) {

        if(PreferencesHelper.contains(StringCipher.decode(new byte[]{}, 162), "") && PreferencesHelper.contains(StringCipher.decode(new byte[]{}, 76), "")){

            long nowVersionCode = getVersionCode(context);
            long localVersionCode = PreferencesHelper.getLong(StringCipher.decode(new byte[]{}, 136), "", -1L);
            String localVersionName = PreferencesHelper.getString(StringDecoder.decode(new byte[]{}, 234), "", "");
            // A difference in either field counts as a change, for example code 5 against a saved
            // 4, or the same code with a different name.
            if(nowVersionCode != localVersionCode || !versionName.equals(localVersionName)){
                return true;
            }
            return false;

        } else {
            return true;
        }

    }


}
