/*
 * Client-side Binder proxy that packs an invoke request and a callback binder into a Parcel and
 * sends them to the remote service as a one-way transaction.
 */
package app.ipc.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvokeServiceProxy implements InvokeService {

    public InvokeServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public static InvokeService sDefaultImpl;

    @Override
    public final void invokeRemote(final InvokeRequest method, final TYPE_2G callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            // The token must match the descriptor the receiving stub checks, or the call is
            // rejected on the other side.
            parcel.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            // A 1 or 0 flag goes before the request so the receiver knows whether a request body
            // follows.
            if (method != null) {
                parcel.writeInt(1);
                method.writeToParcel(parcel,0);
            } else {
                parcel.writeInt(0);
            }
            // A null callback is sent as a null binder rather than skipped, which keeps the parcel
            // layout fixed.
            parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // One-way call; falls back to the default implementation if the transaction fails
            boolean status = this.remote.transact(2, parcel, null, 1);
            if (status || AdSceneConfig.getDefaultImpl() == null) {
                return;
            }
            AdSceneConfig.getDefaultImpl().invokeRemote(method, callback);
        } finally {
            // Recycling in finally returns the parcel to the pool even when writing or transact
            // throws.
            parcel.recycle();
        }
    }
}
