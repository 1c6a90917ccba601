/*
 * Wraps a remote IBinder so getID can fetch one identifier string through a synchronous
 * transaction with code 1.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import runtime.strings.codec.decoder.impl.StringDecoder;

public interface IIdentifierService extends IInterface {

  // Proxy Class
  final class IdentifierServiceProxy implements IIdentifierService {
    private IBinder remoteBinder;

    public IdentifierServiceProxy(IBinder remoteBinder) {
      this.remoteBinder = remoteBinder;
    }

    @Override
    public final IBinder asBinder() {
      return remoteBinder;
    }

    public final String getID() {
      String str = null;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      // Any failure, whether a dead binder, a remote exception rethrown by readException or a bad
      // reply, is swallowed and leaves str null, so callers must treat null as unavailable.
      try {
        data.writeInterfaceToken(StringDecoder.decode(new byte[]{},214));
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
