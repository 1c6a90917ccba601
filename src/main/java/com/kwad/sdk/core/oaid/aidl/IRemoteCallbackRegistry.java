/*
 * Proxy that registers and unregisters an IRemoteCallback with a remote service, sending the
 * callback's own Binder so the service can call back into this process. registerCallback uses
 * transaction code 2 and unregisterCallback code 3, each writing a token then the strong binder.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.util.StringUtil;

import runtime.strings.codec.decoder.impl.StringDecoder;

public interface IRemoteCallbackRegistry extends IInterface {

  // Proxy Class
  final class RemoteCallbackRegistryProxy extends Binder implements IRemoteCallbackRegistry {
    private IBinder remoteBinder;

    public RemoteCallbackRegistryProxy(IBinder remoteBinder) {
      this.remoteBinder = remoteBinder;
    }

    public final void registerCallback(IRemoteCallback callback) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(StringDecoder.decode(new byte[]{},71));
        // Only a RemoteCallbackStub can be sent; another IRemoteCallback type throws
        // ClassCastException, caught below, and null writes a null binder.
        data.writeStrongBinder((callback != null) ? (IRemoteCallback.RemoteCallbackStub) callback : null);
        remoteBinder.transact(2, data, reply, 0);
        new StringBuilder(StringDecoder.decode(new byte[]{},37)).append(remoteBinder);
        reply.readException();
      } catch (Throwable th) {
      }
      // Recycling sits after the catch rather than in finally, yet runs on every path because the
      // catch takes any Throwable.
      data.recycle();
      reply.recycle();
    }

    @Override
    public final IBinder asBinder() {
      return remoteBinder;
    }

    public final void unregisterCallback(IRemoteCallback callback) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(StringUtil.decode(new byte[]{},238));
        data.writeStrongBinder((callback != null) ? (IRemoteCallback.RemoteCallbackStub) callback : null);
        remoteBinder.transact(3, data, reply, 0);
        reply.readException();
      } catch (Throwable th) {
      }
      reply.recycle();
      data.recycle();
    }
  }
}
