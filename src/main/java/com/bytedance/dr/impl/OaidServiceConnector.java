/*
 * Gets an identifier and a limit-ad-tracking flag through callbacks rather than from a binder
 * reply. fetch, the converter handed to ServiceBinder, registers two callback objects over two
 * transactions. getOaid then copies their oaid and limitAdTracking fields into a new OaidResult.
 * Both callback fields are final instance fields, so every getOaid call on one connector reuses
 * and reads the same pair.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringUtil;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.d;
import com.bytedance.dr.honor.LimitAdCallbackStub;
import com.bytedance.dr.honor.OaidCallbackStub;
import com.text.decode.TextDecoder;

import strings.protect.runtime.decode.core.StringDecoder;

public class OaidServiceConnector extends AidlServiceBase<d> {

    /**
     * Callback whose oaid field getOaid reads; transaction 2 hands its binder to the service.
     */
    public final OaidCallbackStub honorConnection = new OaidCallbackStub();
    /**
     * Callback whose limitAdTracking field becomes the result's flag; transaction 3 registers it.
     */
    public final LimitAdCallbackStub honorSecondaryConnection = new LimitAdCallbackStub();

    public OaidServiceConnector() {
        super(StringDecoder.decode(new byte[]{}, 155));
    }

    @Override
    public OaidApi.OaidResult getOaid(Context ctx) {
        final Intent intent = buildIntent(ctx);
        final ServiceBinder.Converter<d, String> converter = converter();
        final ServiceBinder<d, String> binder = new ServiceBinder<>(ctx, intent, converter);
        // The return of getResult is discarded; the result below comes from the callback fields,
        // not from what fetch returns.
        binder.getResult();
        OaidApi.OaidResult result = new OaidApi.OaidResult();
        result.oaid = honorConnection.oaid;
        result.limitAdTracking = honorSecondaryConnection.limitAdTracking;
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 124),
                StringUtil.builder(TextDecoder.decode(new byte[]{}, 205)).append(result.oaid).toString());
        return result;
    }

    @Override
    public Intent buildIntent(Context ctx) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, 150));
        intent.setPackage(StringDecoder.decode(new byte[]{}, 204));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<d, String> converter() {
        return new ServiceBinder.Converter<d, String>() {
            @Override
            public d asInterface(IBinder binder) {
                return d.a.a(binder);
            }

            @Override
            public String fetch(d api) throws RemoteException {
                // A null interface is logged and yields null, so neither callback is registered.
                if (api == null) {
                    LoggerImpl.global().error(TextDecoder.decode(new byte[]{}, 250));
                    return null;
                }
                d.a.a_2 proxy = (d.a.a_2) api;

                // Registers the OAID callback; the result arrives asynchronously
                IInterface oaidCallback = honorConnection;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 112));
                    data.writeStrongBinder(oaidCallback != null ? oaidCallback.asBinder() : null);
                    // Code 2 with flags 0 blocks until the service replies; if readException
                    // rethrows, the second registration is skipped and the exception leaves fetch.
                    proxy.a.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                // Registers the limit-ad-tracking callback
                IInterface limitCallback = honorSecondaryConnection;
                Parcel limitData = Parcel.obtain();
                Parcel limitReply = Parcel.obtain();
                try {
                    limitData.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 95));
                    limitData.writeStrongBinder(limitCallback != null ? limitCallback.asBinder() : null);
                    // Code 3 registers the second callback the same way, with its own interface
                    // token and parcel pair.
                    proxy.a.transact(3, limitData, limitReply, 0);
                    limitReply.readException();
                } finally {
                    limitReply.recycle();
                    limitData.recycle();
                }
                // An empty string, not null; the real values arrive in the callback fields rather
                // than through this return.
                return "";
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 15);
    }

}
