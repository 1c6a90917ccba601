/*
 * Server-side Binder stub for callbacks sent from another process: a subclass implements
 * onCallback, and onTransact decodes incoming parcels and routes them. attachInterface in the
 * constructor lets queryLocalInterface return this object to in-process callers.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.text.util.StringUtil;

import runtime.strings.codec.decoder.impl.StringDecoder;

public interface IRemoteCallback extends IInterface {
    abstract class RemoteCallbackStub extends Binder implements IRemoteCallback {
        public abstract void onCallback(int i, Bundle callbackData);

        public RemoteCallbackStub() {
            attachInterface(this,StringUtil.decode(new byte[]{},138));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transaction 1 checks the token, reads and discards an int, long, int, float, double
            // and string in that order, and only acknowledges with no exception.
            if (code == 1) {
                data.enforceInterface(StringUtil.decode(new byte[]{},40));
                data.readInt();
                data.readLong();
                data.readInt();
                data.readFloat();
                data.readDouble();
                data.readString();
                reply.writeNoException();
                return true;
            }
            switch (code) {
                case 2:
                    data.enforceInterface(StringUtil.decode(new byte[]{},4));
                    // The first int is the callback code; the second is a presence flag, so 0
                    // passes a null Bundle and any other value unparcels one.
                    onCallback(data.readInt(), (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                // This is the value of IBinder.INTERFACE_TRANSACTION, answered by writing back the
                // interface descriptor.
                case 1598968902:
                    reply.writeString(StringDecoder.decode(new byte[]{},170));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
