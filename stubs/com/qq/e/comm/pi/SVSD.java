/* Stand-in for the Tencent GDT (YLH) ad SDK, service delegate: written from the app's calls; it loads no ad. */
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/** Download service delegate: the service hands its calls on to it. */
public interface SVSD {
    void onCreate();
    IBinder onBind(Intent intent);
    int onStartCommand(Intent intent, int flags, int startId);
    void onConfigurationChanged(Configuration newConfig);
    void onDestroy();
    void onLowMemory();
    void onRebind(Intent intent);
    void onTaskRemoved(Intent rootIntent);
    void onTrimMemory(int level);
    boolean onUnbind(Intent intent);
}
