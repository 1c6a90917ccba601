/*
 * Declares a service whose binding returns no binder, so a client that binds gets no interface to
 * call; unbinding keeps the base behaviour.
 */
package com.bd.sdk.openadsdk.api.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class EmptyBindService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
