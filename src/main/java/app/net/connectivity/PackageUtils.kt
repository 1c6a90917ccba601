/*
 * Looks up facts about installed packages through PackageManager: version codes and names, labels,
 * icons, enabled state, archive info and a filtered package list. The ByName and Current variants
 * first resolve a PackageInfo from a package name, then hand it to the PackageInfo readers. Lookup
 * failures therefore come back as defaults: 0, an empty string or null.
 */
package app.net.connectivity

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.graphics.drawable.Drawable
import android.os.Build
import java.util.ArrayList

object PackageUtils {
    fun getVersionCodeByName(context: Context, packageName: String): Long {
        try {
            return getVersionCode(context, context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        // A package name that is not found yields 0 after the stack trace is printed.
        return 0
    }

    fun isPackageEnabled(context: Context, name: String): Boolean {
        return try {
            // Any failure, including an unknown package, is reported as disabled.
            context.packageManager.getApplicationInfo(name, 0).enabled
        } catch (e: Exception) {
            false
        }
    }

    fun getAppName(context: Context): CharSequence {
        return getAppLabelByName(context, context.packageName)
    }

    fun getCurrentVersionName(context: Context): String {
        return getVersionNameByName(context, context.packageName)
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context, packageInfo: PackageInfo): Long {
        // From Android P the 64-bit longVersionCode is read. Older releases expose only the int
        // versionCode, which is widened to Long here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    }

    fun getAppIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        try {
            val pm = context.packageManager
            return packageInfo.applicationInfo.loadIcon(pm)
        } catch (e: NameNotFoundException) {
        }
        return null
    }

    fun getAppLabelByName(context: Context, packageName: String): CharSequence {
        try {
            return getAppLabel(context, context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getArchivePackageInfo(context: Context, filePath: String): PackageInfo? {
        // A path that fails the FileUtils check returns null before PackageManager is touched.
        if (!FileUtils.isFilePath(filePath)) {
            return null
        }
        return try {
            val packageManager = context.packageManager ?: return null
            // Flags 0 request only the basic fields. Exceptions from parsing the archive are
            // printed and reported as null.
            packageManager.getPackageArchiveInfo(filePath, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getInstalledPackages(
        context: Context,
        includeSelf: Boolean = false,
        includeSystem: Boolean = false
    ): List<PackageInfo> {
        val result: MutableList<PackageInfo> = ArrayList()
        for (pkg in context.packageManager.getInstalledPackages(0)) {
            // Entries without applicationInfo are skipped, because the system-flag test below
            // needs it.
            val app = pkg?.applicationInfo ?: continue
            // By default the calling app's own package is left out.
            if (!includeSelf && pkg.packageName == context.packageName) {
                continue
            }
            // The and-mask isolates the FLAG_SYSTEM bit. A package with that bit set is dropped
            // unless includeSystem is true.
            if (!includeSystem && (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue
            }
            result.add(pkg)
        }
        return result
    }

    fun getVersionName(context: Context, packageInfo: PackageInfo): String {
        return packageInfo.versionName
    }

    fun getAppLabel(context: Context, packageInfo: PackageInfo): CharSequence {
        try {
            val pm = context.packageManager
            return packageInfo.applicationInfo.loadLabel(pm)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getVersionNameByName(context: Context, packageName: String): String {
        try {
            val pi = context.packageManager.getPackageInfo(packageName, 0)
            return getVersionName(context, pi)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        // An unknown package yields an empty string rather than null.
        return ""
    }

    fun getCurrentVersionCode(context: Context): Long {
        return getVersionCodeByName(context, context.packageName)
    }

    fun getAppIconByName(context: Context, packageName: String): Drawable? {
        return try {
            getAppIcon(context, context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: NameNotFoundException) {
            null
        }
    }
}
