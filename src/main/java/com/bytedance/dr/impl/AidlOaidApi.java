package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.aidl.IVersionService;
import com.k.y.lerq;

public final class AidlOaidApi extends AidlServiceBase<IVersionService> {

    @Override
    public String getName() {
        return lerq.oOOOoOOO(new byte[]{}, 97);
    }

    public AidlOaidApi() {
        super(lerq.oOOOoOOO(new byte[]{}, 96));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(lerq.oOOOoOOO(new byte[]{}, 57), lerq.oOOOoOOO(new byte[]{}, 226));
        return intent;
    }

    @Override
    public ServiceBinder.Caller<IVersionService, String> createCaller() {
        return new ServiceBinder.Caller<IVersionService, String>() {
            //返回aidl接口
            @Override
            public IVersionService asInterface(IBinder binder) {
                return IVersionService.Stub.asInterface(binder);
            }

            //调用aidl的获取返回值方法
            @Override
            public String call(IVersionService versionService) throws RemoteException {
                return ((IVersionService.Stub.Proxy) versionService).getVersion();
            }
        };
    }
}
