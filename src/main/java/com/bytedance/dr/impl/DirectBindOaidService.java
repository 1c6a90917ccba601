package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.aidl.ICallbackService;
import com.text.decode.TextDecoder;

import strings.protect.runtime.decode.core.StringDecoder;

public final class DirectBindOaidService extends AidlServiceBase<ICallbackService> {
    public DirectBindOaidService() {
        super(StringDecoder.decode(new byte[]{}, 10));
    }

    @Override
    public Intent createIntent(Context ctx) {
        final Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, 251),
                TextDecoder.decode(new byte[]{}, 144));
        return intent;
    }

    @Override
    public ServiceBinder.BinderConverter<ICallbackService, String> createCallback() {
        return new ServiceBinder.BinderConverter<ICallbackService, String>() {
            @Override
            public ICallbackService asInterface(IBinder binder) {
                return ICallbackService.Stub.asInterface(binder);
            }

            @Override
            public String fetch(ICallbackService api) throws RemoteException {
                if (api == null) {
                    return null;
                }
                ICallbackService.Stub.Proxy proxy = (ICallbackService.Stub.Proxy) api;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 244));
                    proxy.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 84);
    }
}
