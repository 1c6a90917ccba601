// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.TimerHelper (SDK not served): a page's elapsed-time clock.
package com.kwad.sdk.utils;

import android.os.SystemClock;

public class TimerHelper {
    private final long start = SystemClock.elapsedRealtime();

    public int getTime() {
        return (int) (SystemClock.elapsedRealtime() - start);
    }
}
