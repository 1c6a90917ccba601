/*
 * Reads one string from a bound service: buildIntent names an explicit component, and the
 * converter turns the IBinder into an interface and makes one blocking call on it. getName labels
 * this source, and the constructor hands a decoded string to AidlServiceBase.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.aidl.c;
import com.text.decode.TextDecoder;

import strings.protect.runtime.decode.core.StringDecoder;

public final class DirectBindOaidService extends AidlServiceBase<c> {
    public DirectBindOaidService() {
        super(StringDecoder.decode(new byte[]{}, 10));
    }

    @Override
    public Intent buildIntent(Context ctx) {
        final Intent intent = new Intent();
        // setClassName takes a package and a class name, so the intent targets one exact component
        // instead of resolving by action.
        intent.setClassName(StringDecoder.decode(new byte[]{}, 251),
                TextDecoder.decode(new byte[]{}, 144));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<c, String> converter() {
        return new ServiceBinder.Converter<c, String>() {
            @Override
            public c asInterface(IBinder binder) {
                return c.a.a(binder);
            }

            @Override
            public String fetch(c api) throws RemoteException {
                if (api == null) {
                    return null;
                }
                c.a.a_2 proxy = (c.a.a_2) api;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 244));
                    // Code 1 with flags 0 waits for the reply, and readException rethrows a remote
                    // failure before the string is read.
                    proxy.a.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 84);
    }
}
