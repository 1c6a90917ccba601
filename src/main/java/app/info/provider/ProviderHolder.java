/*
 * Creates one PackageInfoReader on first use and caches it in a shared static holder, so later
 * calls return the cached reader.
 */
package app.info.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProviderHolder {
    public static ProviderHolder INSTANCE = new ProviderHolder();

    public static @NonNull
    PackageInfoReader getInstance(@NonNull Context context) {
        return INSTANCE.getOrCreateProvider(context);
    }

    @Nullable
    public PackageInfoReader provider = null;

    /**
     * Synchronized, so concurrent first calls through this method create only one reader. Once
     * provider is set, the context argument is ignored.
     */
    public final synchronized @NonNull
    PackageInfoReader getOrCreateProvider(@NonNull Context context) {
        if (provider == null) {
            // The application context is preferred so that the cached reader does not keep an
            // Activity alive; if it is null, the given context is used.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            provider = new PackageInfoReader(context);
        }
        return provider;
    }
}
