/*
 * Asks a system service for the id in two steps. getOaid fires a startService intent carrying the
 * caller's package name and a boolean extra. It then returns whatever AidlServiceBase.getOaid
 * produces, using the bind intent from buildIntent and the converter that turns the binder into an
 * h and reads a string from it.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.h;
import com.obfuscation.strings.ResourceDecoder;

import strings.runtime.codec.decoding.text.StringDecoder;

public final class ServiceIntentOaidProvider extends AidlServiceBase<h> {

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 5);
    }

    public ServiceIntentOaidProvider() {
        super(ResourceDecoder.decode(new byte[]{}, 97));
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        String contextPkg = context.getPackageName();
        Intent i = new Intent();
        i.setClassName(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 139));
        i.setAction(ResourceDecoder.decode(new byte[]{}, 104));
        i.putExtra(ResourceDecoder.decode(new byte[]{}, 179), contextPkg);
        // A failure from startService, such as a SecurityException or IllegalStateException, is
        // only logged, so the bind through super.getOaid is still attempted.
        try {
            i.putExtra(StringDecoder.decode(new byte[]{}, 67), true);
            context.startService(i);
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 22), e, new Object[0]);
        }
        return super.getOaid(context);
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(ResourceDecoder.decode(new byte[]{}, 169), ResourceDecoder.decode(new byte[]{}, 8));
        intent.setAction(StringDecoder.decode(new byte[]{}, 252));
        String contextPkg = context.getPackageName();
        // The caller's package name goes into both intents as an extra.
        intent.putExtra(StringDecoder.decode(new byte[]{}, 134), contextPkg);
        return intent;
    }

    @Override
    public ServiceBinder.Converter<h, String> converter() {
        return new ServiceBinder.Converter<h, String>() {
            @Override
            public h asInterface(IBinder binder) {
                return h.a.a(binder);
            }

            @Override
            public String fetch(h service) throws RemoteException {
                // The cast relies on h.a.a returning its proxy type; a null service yields null
                // instead of an exception.
                return service == null ? null : ((h.a.a_2) service).a();
            }
        };
    }
}
