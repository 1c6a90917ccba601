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
import com.bytedance.dr.aidl.IQueryService;
import com.obfuscation.strings.ResourceDecoder;

import strings.runtime.codec.decoding.text.StringDecoder;

public class SettingsOaidProvider extends AidlServiceBase<IQueryService> {

    @Override
    public String getName() {
        return ResourceDecoder.decode(new byte[]{}, 84);
    }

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
    public ServiceBinder.Converter<IQueryService, String> converter() {
        return new ServiceBinder.Converter<IQueryService, String>() {
            @Override
            public IQueryService asInterface(IBinder binder) {
                return IQueryService.Stub.asInterface(binder);
            }

            @Override
            public String fetch(IQueryService service) throws RemoteException {
                if (service == null) return null;
                return ((IQueryService.Stub.Proxy) service).getOaid(context.getPackageName());
            }
        };
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                String value = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 195));
                if (!TextUtils.isEmpty(value)) {
                    OaidApi.Result result = new OaidApi.Result();
                    result.oaid = value;
                    return result;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return super.getOaid(context);
    }
}
