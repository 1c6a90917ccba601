/*
 * Client side of a binder interface. a_2.a(IBinder) returns the in-process object when
 * queryLocalInterface finds one, and otherwise wraps the binder in the proxy a_3. The proxy writes
 * the interface token and one string, sends transaction 2 and reads a string back. If the remote
 * side does not handle the code, the call goes to the static default a_3.b.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.ByteDecoder;

import strings.guard.runtime.codec.support.StringDecoder;

public interface a extends IInterface{
    
	abstract class a_2 extends Binder implements a{
	    public static a a() {
	        return a_3.b;
	    }

		public static a a(IBinder binder)
		{
			if (binder == null)
			{
				return null;
			}
			IInterface iin = binder
					.queryLocalInterface(ByteDecoder.decode(new byte[]{}, 0));
			if (iin != null && iin instanceof a)
			{
				return (a) iin;
			}
			return new a_3(binder);
		}
		
		public static class a_3 implements a
		{
		    public IBinder a_4;

		    public a_3(IBinder remote)
		    {
		        this.a_4 = remote;
		    }

		    public static a b;

		    public String a(String apikey) throws RemoteException {
		        Parcel _data = Parcel.obtain();
		        Parcel _reply = Parcel.obtain();
		        String _result;
		        try {
		            _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 52));
		            _data.writeString(apikey);
		            boolean _status = a_4.transact(2, _data, _reply, 0);
		            // Unhandled transaction: fall back to the default implementation
		            if (!_status && a_2.a() != null) {
		                return ((a_3) a_2.a()).a(apikey);
		            }
		            // readException rethrows any exception the remote side wrote, before the
		            // string result is read.
		            _reply.readException();
		            _result = _reply.readString();
		        }
		        finally {
		            // Both parcels are recycled on every path, including the early fallback return
		            // and any thrown exception.
		            _reply.recycle();
		            _data.recycle();
		        }
		        return _result;
		    }

		    @Override
		    public IBinder asBinder() {
		        return a_4;
		    }
		}
	}
}
