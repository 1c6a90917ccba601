/*
 * Converts a bound binder into a pair of an identifier string and a boolean flag by making two
 * blocking transactions in turn. fetch sends code 1 and reads a string, then code 2 and reads an
 * int, and returns both in an android.util.Pair. A null interface gives null instead of a pair,
 * and a remote exception from either call propagates after that call's parcels are recycled.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.aidl.f;
import com.text.decode.TextDecoder;

import strings.protect.runtime.decode.core.StringDecoder;

public class PairServiceAdapter implements ServiceBinder.Converter<f, Pair<String, Boolean>> {
    @Override
    public f asInterface(IBinder binder) {
        return f.a.a(binder);
    }

    @Override
    public Pair<String, Boolean> fetch(f binder) throws RemoteException {
        if (binder == null) {
            return null;
        }
        f.a.a_2 proxy = (f.a.a_2) binder;

        // Transaction 1 returns a string
        String oaid;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringDecoder.decode(new byte[]{
                    115, 57, 121, 122, 107, 79, 50, 56, 121, 103,
                    104, 98, 71, 85, 83, 116, 103, 75, 83, 105,
                    85, 75, 90, 88, 108, 112, 90, 119, 66, 53,
                    119, 55, 100, 57, 51, 65, 119, 83, 122, 103,
                    90, 105, 120, 97, 65, 121, 76, 54, 79, 55,
                    69, 71, 115, 43, 99, 83, 66, 105, 97, 76,
                    65, 51, 76, 81, 73, 112, 119, 88, 89, 85,
                    119, 61, 10}, 42));
            proxy.a.transact(1, data, reply, 0);
            // If this call fails, its exception leaves fetch before the second transaction is
            // sent.
            reply.readException();
            oaid = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // Transaction 2 returns a flag encoded as an int
        boolean status;
        Parcel statusData = Parcel.obtain();
        Parcel statusReply = Parcel.obtain();
        try {
            // The second call writes its own interface token into a fresh parcel rather than
            // reusing the first.
            statusData.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 10));
            proxy.a.transact(2, statusData, statusReply, 0);
            statusReply.readException();
            // Any nonzero int maps to true: 1 or -1 give true, 0 gives false.
            status = statusReply.readInt() != 0;
        } finally {
            statusReply.recycle();
            statusData.recycle();
        }
        return new Pair<>(oaid, status);
    }

    public PairServiceAdapter(OaidApiImpl service) {
    }
}
