/*
 * Client side of a binder interface with one call that returns a string. a.a(IBinder) returns the
 * local object or wraps the binder in the proxy a_2, whose a() sends transaction 1 with only the
 * interface token. If the remote side reports the code as unhandled, the call goes to the static
 * default a_2.b, which a.a() returns.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.ByteDecoder;

import strings.guard.runtime.codec.support.StringDecoder;

public interface h extends IInterface{
    
    abstract class a extends Binder implements h{

        public static h a() {
            return a_2.b;
        }
        public static h a(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            IInterface iin = binder
                    .queryLocalInterface(ByteDecoder.decode(new byte[]{}, 102));
            if (iin != null && iin instanceof h)
            {
                return (h) iin;
            }
            return new a_2(binder);
        }

        public static class a_2 implements h
        {
            public IBinder a_4;

            public a_2(IBinder binder)
            {
                a_4 = binder;
            }

            @Override
            public IBinder asBinder()
            {
                return a_4;
            }

            /**
             * While this is null, an unhandled transaction is not redirected, and the reply is
             * read as usual.
             */
            public static h b;

            public String a() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 222));
                    boolean _status = a_4.transact(1, _data, _reply, 0);
                    // Unhandled transaction: fall back to the default implementation
                    if (!_status && h.a.a() != null) {
                        return ((a_2) h.a.a()).a();
                    }
                    // readException rethrows a remote exception before the string result is taken
                    // from the reply.
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

    }
}
