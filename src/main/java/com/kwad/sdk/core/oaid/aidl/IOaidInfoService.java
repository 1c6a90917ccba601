/*
 * Declares getOAID and a proxy that implements it by sending transaction code 1 with an interface
 * token over the wrapped IBinder and reading back one string.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import runtime.strings.codec.decoder.impl.StringDecoder;

public interface IOaidInfoService extends IInterface {
  String getOAID();

  // Proxy Class
  final class OaidInfoServiceProxy implements IOaidInfoService {
    private IBinder remoteBinder;

    public OaidInfoServiceProxy(IBinder remoteBinder) {
      this.remoteBinder = remoteBinder;
    }

    @Override
    public final IBinder asBinder() {
      return remoteBinder;
    }

    @Override
    public final String getOAID() {
      String str = null;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(StringDecoder.decode(new byte[]{},70));
        remoteBinder.transact(1, data, reply, 0);
        // readException rethrows an exception the service reported; it is caught below, so the
        // method then returns null instead of a partial value.
        reply.readException();
        str = reply.readString();
      } catch (Exception e) {
      } finally {
        data.recycle();
        reply.recycle();
      }
      return str;
    }
  }
}
