/*
 * A bound service that does no work: onCreate is empty, onBind logs and returns null so no client
 * receives a binder, and onUnbind logs before deferring to Service.
 */
package com.talmetec;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.common.util.StringPool;

import app.strings.codec.base.impl.StringDecoder;

public class BlankService extends Service {
    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{}, 104), StringPool.decode(new byte[]{}, 147));
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{}, 108), StringPool.decode(new byte[]{}, 100));
        return super.onUnbind(intent);
    }
}
