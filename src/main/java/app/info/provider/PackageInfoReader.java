/*
 * Wraps a Context and reads a package's ApplicationInfo through that context's PackageManager.
 */
package app.info.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PackageInfoReader {
    @NonNull
    public final Context context;

    public PackageInfoReader(@NonNull Context context) {
        this.context = context;
    }

    public
    @NonNull
    ApplicationInfo getApplicationInfo(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        // An unknown or uninstalled package makes PackageManager throw NameNotFoundException,
        // which reaches the caller unchanged.
        return manager.getApplicationInfo(packageName, flags);
    }
}
