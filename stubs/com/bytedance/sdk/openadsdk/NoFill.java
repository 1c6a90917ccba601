// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): the answer every request gets, posted
// on the main thread the way the network answers when it has no ad to give.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int CODE = 20001;
    static final String MESSAGE = "no fill";

    private NoFill() { }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
