/* Stand-in for the Tencent GDT (YLH) ad SDK, no-fill answer: written from the app's calls; it loads no ad. */
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** How every stand-in request ends: the no-fill answer, on the main thread, as a network would. */
public final class NoFill {
    public static final int CODE = 1;
    public static final String MESSAGE = "no ad";

    private NoFill() {
    }

    public static AdError error() {
        return new AdError(CODE, MESSAGE);
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
