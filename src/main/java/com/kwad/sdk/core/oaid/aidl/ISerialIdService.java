/*
 * Declares getSerID and a proxy that sends three strings to a remote service and returns its
 * string reply, all through one synchronous transaction with code 1.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.util.StringUtil;

public interface ISerialIdService extends IInterface {
    String getSerID(String first, String second, String third);

    public static final class SerialIdServiceProxy implements ISerialIdService {
        private IBinder remoteBinder;

        public SerialIdServiceProxy(IBinder remoteBinder) {
            this.remoteBinder = remoteBinder;
        }

        @Override
        public IBinder asBinder() {
            return this.remoteBinder;
        }

        @Override
        public String getSerID(String first, String second, String third) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringUtil.decode(new byte[]{},248));
                // The arguments follow the token in call order, so the service must read first,
                // second, third in that same order; Parcel.writeString accepts null values.
                data.writeString(first);
                data.writeString(second);
                data.writeString(third);
                this.remoteBinder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
