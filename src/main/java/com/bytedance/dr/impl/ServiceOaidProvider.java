/*
 * Reads a string from a bound service by building the binder transaction by hand. buildIntent
 * names the action and component to bind, and AidlServiceBase passes it the label given in the
 * constructor. The converter wraps the binder, then sends transaction 3 with an interface token
 * and reads a string reply.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.aidl.i;
import com.obfuscation.strings.ResourceDecoder;

import strings.runtime.codec.decoding.text.StringDecoder;

public final class ServiceOaidProvider extends AidlServiceBase<i> {

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 104);
    }

    public ServiceOaidProvider() {
        super(ResourceDecoder.decode(new byte[]{}, 242));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(ResourceDecoder.decode(new byte[]{}, 235));
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 222)));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<i, String> converter() {
        return new ServiceBinder.Converter<i, String>() {
            @Override
            public i asInterface(IBinder binder) {
                return i.a.a(binder);
            }

            @Override
            public String fetch(i service) throws RemoteException {
                if (service == null) return null;
                i.a.a_2 proxy = (i.a.a_2) service;
                // Both parcels come from the shared pool and are recycled in the finally block, so
                // they are returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // direct transaction on the proxy's binder, code 3
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 75));
                    // Flag 0 makes this a two-way call that waits for the reply, not FLAG_ONEWAY.
                    proxy.a.transact(3, data, reply, 0);
                    // Rethrows any exception the remote side wrote before the string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }
}
