// Stand-in for ByteDance AppLog's service binder, as the tree's OAID helpers use it: binds the given
// intent, waits a short while for the binder, reads one value through the converter, then unbinds.
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceBinder<T, R> {
    private static final long WAIT_SECONDS = 3;

    public interface Converter<T, R> {
        T asInterface(IBinder binder);

        R fetch(T service) throws RemoteException;
    }

    private final Context context;
    private final Intent intent;
    private final Converter<T, R> converter;

    public ServiceBinder(Context context, Intent intent, Converter<T, R> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    public R getResult() {
        final CountDownLatch latch = new CountDownLatch(1);
        final IBinder[] bound = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
                latch.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
            return bound[0] == null ? null : converter.fetch(converter.asInterface(bound[0]));
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Throwable ignored) {
            }
        }
    }
}
