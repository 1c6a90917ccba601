/*
 * Binder proxy with two calls on one remote service: getIdString returns a string reply and
 * getIdStatus turns an int reply into a flag. Both send transaction code 1 and differ only in
 * token and reply format.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.util.StringUtil;

public interface IIdentityService extends IInterface {

  // Proxy Class
  final class IdentityServiceProxy implements IIdentityService {
    private IBinder remoteBinder;

    public IdentityServiceProxy(IBinder remoteBinder) {
      this.remoteBinder = remoteBinder;
    }

    public final String getIdString() {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(StringUtil.decode(new byte[]{},208));
        remoteBinder.transact(1, data, reply, 0);
        reply.readException();
        // Returning inside try still runs finally, so both parcels are recycled first; on any
        // exception control falls through to return null.
        return reply.readString();
      } catch (Exception e) {
      } finally {
        data.recycle();
        reply.recycle();
      }
      return null;
    }

    public final boolean getIdStatus() {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      boolean z = false;
      try {
        data.writeInterfaceToken(StringUtil.decode(new byte[]{},175));
        remoteBinder.transact(1, data, reply, 0);
        reply.readException();
        // A reply of 0 maps to true and any other int, such as 1, to false; a failed call also
        // yields false.
        if (reply.readInt() == 0) {
          z = true;
        }
      } catch (Exception e) {
      } finally {
        data.recycle();
        reply.recycle();
      }
      return z;
    }

    @Override
    public final IBinder asBinder() {
      return remoteBinder;
    }
  }
}
