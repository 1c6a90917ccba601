/*
 * Client side of a binder interface with one call. a.a(IBinder) returns the in-process object when
 * queryLocalInterface finds one, and otherwise wraps the binder in the proxy a_2. The proxy's a()
 * sends transaction 1 with only the interface token and reads a string back.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.ByteDecoder;

public interface b extends IInterface{
    
	abstract class a extends Binder implements b{
		public static b a(IBinder binder)
		{
			if (binder == null)
			{
				return null;
			}
			IInterface androidInterface = binder
					.queryLocalInterface(ByteDecoder.decode(new byte[]{}, 148));
			if (androidInterface != null && androidInterface instanceof b)
			{
				return (b) androidInterface;
			}
			return new a_2(binder);
		}

		public static class a_2 implements b
		{
			public IBinder a;

			public a_2(IBinder binder)
			{
				a = binder;
			}

			@Override
			public IBinder asBinder()
			{
				return a;
			}

			public String a() throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				String _result;
				try
				{
					_data.writeInterfaceToken(ByteDecoder.decode(new byte[]{}, 252));
					// The transact result is not checked, so there is no fallback for an unhandled
					// code; readException then rethrows any remote exception.
					a.transact(1, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readString();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
	}
}
