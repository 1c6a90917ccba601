/*
 * Gets the id and limit flag from a system setting when it can, and otherwise from a bound
 * service. support picks the package for that service, and getOaid first reads Settings.Global on
 * API 24 and above. If that gives nothing, getOaid binds the chosen package through ServiceBinder
 * with a PairServiceAdapter and adds the package's version code. support must run before getOaid
 * for the service route, since only support sets oaidPackage. isAvailable answers a separate
 * question: whether any of three packages is installed.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedCheck;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.obfuscation.strings.ResourceDecoder;

import strings.runtime.codec.decoding.text.StringDecoder;

public final class OaidApiImpl implements OaidApi {

    @Override
    public String getName() {
        return ResourceDecoder.decode(new byte[]{}, 108);
    }

    /**
     * Adds the version code of the source that supplied the id.
     */
    public static class Info extends OaidApi.Result {
        public long versionCode = 0;
    }

    /**
     * Returns true when any of three packages is installed, checked in order; args[0] must be a
     * Context.
     */
    public static final CachedCheck<Boolean> availabilityChecker = new CachedCheck<Boolean>() {
        @Override
        public Boolean compute(final Object... args) {
            final Context context = (Context) args[0];
            return PackageUtils.isInstalled(context, StringDecoder.decode(new byte[]{}, 86))
                    || PackageUtils.isInstalled(context, StringDecoder.decode(new byte[]{}, 157))
                    || PackageUtils.isInstalled(context, ResourceDecoder.decode(new byte[]{}, 238));
        }
    };

    /**
     * Written only by support; while it is null or empty, getOaid skips the service binding.
     */
    public String oaidPackage;

    @Nullable
    @WorkerThread
    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        Info info = new Info();
        // The settings route is tried only on API 24 and above; any throwable is logged and
        // control falls through to the service route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                final String s = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 129));
                final String enable = Settings.Global.getString(context.getContentResolver(), ResourceDecoder.decode(new byte[]{}, 5));
                // A missing or empty setting falls through; Boolean.parseBoolean gives false for a
                // null enable or for any text other than "true" in any case.
                if (!TextUtils.isEmpty(s)) {
                    info.oaid = s;
                    info.limitAdTracking = Boolean.parseBoolean(enable);
                    // A fixed version code is reported here because no package is queried on this
                    // route.
                    info.versionCode = 202003021704L;
                    return info;
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, ResourceDecoder.decode(new byte[]{}, 218), e, new Object[0]);
            }
        }
        // The cast assumes the adapter returns an id paired with a limit flag. A null result
        // leaves info at its defaults, so the caller still gets a non-null Info.
        final Pair<String, Boolean> data = !TextUtils.isEmpty(oaidPackage) ? (Pair<String, Boolean>) new ServiceBinder<>(context,
                new Intent(ResourceDecoder.decode(new byte[]{}, 114)).setPackage(oaidPackage),
                new PairServiceAdapter(this)).getResult() : null;
        if (data != null) {
            info.oaid = data.first;
            info.limitAdTracking = data.second;
            // Stays 0 when the package info is null or the lookup throws.
            int versionCode = 0;
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, oaidPackage, 0);
                if (packageInfo != null) versionCode = packageInfo.versionCode;
            } catch (Throwable e) {
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 70), e, new Object[0]);
            }
            info.versionCode = versionCode;
        }
        return info;
    }

    @Override
    public boolean support(Context context) {
        // Tries two packages in turn and remembers the first one installed. If neither is present,
        // the third package is stored before checking it, so oaidPackage changes even when this
        // returns false.
        if (context == null) return false;
        if (PackageUtils.isInstalled(context, ResourceDecoder.decode(new byte[]{}, 171))) {
            oaidPackage = ResourceDecoder.decode(new byte[]{}, 123);
        } else if (PackageUtils.isInstalled(context, StringDecoder.decode(new byte[]{}, 175))) {
            oaidPackage = ResourceDecoder.decode(new byte[]{}, 92);
        } else {
            return PackageUtils.isInstalled(context, oaidPackage = ResourceDecoder.decode(new byte[]{}, 97));
        }
        return true;
    }

    public static boolean isAvailable(Context context) {
        // Null context gives false without consulting the check.
        if (context == null) return false;
        final Boolean available = availabilityChecker.get(context);
        return available;
    }
}
