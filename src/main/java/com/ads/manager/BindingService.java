package com.ads.manager;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.strings.codec.StringHelper;

import app.text.util.codec.impl.StringDecoder;

public class BindingService extends Service {
    public static IBinder binder = new Binder();

    @Override
    public void onCreate() {}

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 229));
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(StringHelper.decode(new byte[]{}, 234),
                StringDecoder.decode(new byte[]{}, 66));
        return super.onUnbind(intent);
    }
}
