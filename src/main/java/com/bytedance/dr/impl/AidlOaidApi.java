/*
 * Gives AidlServiceBase what it needs to bind one remote service and read a single string from it.
 * It supplies a name, an explicit Intent aimed at a fixed package and class, and a converter. The
 * converter turns the returned IBinder into a b and then calls a() on it.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.aidl.b;
import com.k.y.lerq;

public final class AidlOaidApi extends AidlServiceBase<b> {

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
        // setClassName makes the Intent explicit, so only the one named component in the named
        // package can answer the bind.
        intent.setClassName(lerq.oOOOoOOO(new byte[]{}, 57), lerq.oOOOoOOO(new byte[]{}, 226));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<b, String> converter() {
        return new ServiceBinder.Converter<b, String>() {
            //返回aidl接口
            @Override
            public b asInterface(IBinder binder) {
                return b.a.a(binder);
            }

            //调用aidl的获取返回值方法
            @Override
            public String fetch(b versionService) throws RemoteException {
                return ((b.a.a_2) versionService).a();
            }
        };
    }
}
