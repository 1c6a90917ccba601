/*
 * Proxy for a remote service whose getID sends transaction code 3 rather than 1, carrying only an
 * interface token, and returns the string in the reply.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.util.StringUtil;

public interface IOaidService extends IInterface {

  // Proxy Class
  final class OaidServiceProxy implements IOaidService {
    private IBinder remoteBinder;

    public OaidServiceProxy(IBinder remoteBinder) {
      this.remoteBinder = remoteBinder;
    }

    @Override
    public final IBinder asBinder() {
      return remoteBinder;
    }

    public final String getID() {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(StringUtil.decode(new byte[]{},30));
        remoteBinder.transact(3, data, reply, 0);
        reply.readException();
        return reply.readString();
      } catch (Exception e) {
      } finally {
        // Runs after the return in try as well, so parcels are released on success and on the null
        // path alike.
        data.recycle();
        reply.recycle();
      }
      return null;
    }
  }
}
