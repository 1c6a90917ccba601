/* Stand-in for the Tencent GDT (YLH) ad SDK, SDK start: written from the app's calls; it loads no ad. */
package com.qq.e.comm.managers;

import android.content.Context;

/** SDK start: the stand-in has nothing to start and reports a failed start. */
public class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartFailed(new IllegalStateException("ad SDK not present"));
        }
    }

    public interface OnStartListener {
        void onStartSuccess();
        void onStartFailed(Exception e);
    }
}
