// Stand-in for JPush's wake-result receiver (not served): the app's subclass gets onWake() with no wake-up ever sent.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) { }

    public void onWake(int code) { }
}
