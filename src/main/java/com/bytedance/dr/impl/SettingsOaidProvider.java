/*
 * Gets the id from a global setting first and falls back to a bound service. getOaid reads
 * Settings.Global on API 17 and above and returns a Result holding only the id when the setting is
 * non-empty. Otherwise AidlServiceBase.getOaid binds the component from buildIntent and uses the
 * converter, which passes the stored context's package name to the service.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.a;
import com.obfuscation.strings.ResourceDecoder;

import strings.runtime.codec.decoding.text.StringDecoder;

public class SettingsOaidProvider extends AidlServiceBase<a> {

    @Override
    public String getName() {
        return ResourceDecoder.decode(new byte[]{}, 84);
    }

    /**
     * Kept for the converter's fetch, which needs a package name outside any method argument; it
     * may differ from the context later passed to getOaid.
     */
    public final Context context;

    public SettingsOaidProvider(Context context) {
        super(ResourceDecoder.decode(new byte[]{}, 79));
        this.context = context;
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 75), ResourceDecoder.decode(new byte[]{}, 174)));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<a, String> converter() {
        return new ServiceBinder.Converter<a, String>() {
            @Override
            public a asInterface(IBinder binder) {
                return a.a_2.a(binder);
            }

            @Override
            public String fetch(a service) throws RemoteException {
                if (service == null) return null;
                // Sends the package name of the context given at construction, not of the context
                // passed to getOaid.
                return ((a.a_2.a_3) service).a(context.getPackageName());
            }
        };
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String value = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 195));
                // A missing or empty setting falls through to the service route.
                if (!TextUtils.isEmpty(value)) {
                    // Only oaid is filled; the other fields of Result keep their defaults.
                    OaidApi.Result result = new OaidApi.Result();
                    result.oaid = value;
                    return result;
                }
            }
        } catch (Throwable e) {
            // Any throwable from reading the setting is printed and the service route is still
            // tried.
            e.printStackTrace();
        }
        return super.getOaid(context);
    }
}
