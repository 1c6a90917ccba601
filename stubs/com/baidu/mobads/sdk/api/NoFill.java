// Stand-in for the Baidu mobads SDK (not served): the answer every request gets, posted on the main thread
// the way the network answers when it has no ad to give.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int CODE = 3;
    static final String MESSAGE = "no fill";

    private NoFill() { }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
