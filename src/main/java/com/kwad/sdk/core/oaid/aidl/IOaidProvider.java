/*
 * Declares getOaid and a proxy that fulfils it with a blocking Binder transaction, code 1, whose
 * reply carries a single string.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.util.StringUtil;

public interface IOaidProvider extends IInterface {
  String getOaid();

  // Proxy Class
  final class OaidProviderProxy implements IOaidProvider {
    private IBinder remoteBinder;

    public OaidProviderProxy(IBinder remoteBinder) {
      this.remoteBinder = remoteBinder;
    }

    @Override
    public final IBinder asBinder() {
      return remoteBinder;
    }

    @Override
    public final String getOaid() {
      String str = null;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      // The token must match what the service enforces; a mismatch or any other failure is caught,
      // the method returns null, and both parcels are still recycled in finally.
      try {
        data.writeInterfaceToken(StringUtil.decode(new byte[]{},216));
        remoteBinder.transact(1, data, reply, 0);
        reply.readException();
        str = reply.readString();
      } catch (Exception e) {
      } finally {
        reply.recycle();
        data.recycle();
      }
      return str;
    }
  }
}
