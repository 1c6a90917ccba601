// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.proxy.IServiceProxy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api.proxy;

public interface IServiceProxy {
    default android.os.IBinder onBind(android.app.Service p0, android.content.Intent p1) { return null; }
    default void onCreate(android.app.Service p0) {  }
    default void onDestroy(android.app.Service p0) {  }
    default void onRebind(android.app.Service p0, android.content.Intent p1) {  }
    default int onStartCommand(android.app.Service p0, android.content.Intent p1, int p2, int p3) { return 0; }
    default boolean onUnbind(android.app.Service p0, android.content.Intent p1) { return false; }
}
