/* Stand-in for the Tencent GDT (YLH) ad SDK, native ad: written from the app's calls; it loads no ad. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.NoFill;

/** Self-rendered native request: loading answers onNoAD. */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    /**
     * Always onNoAD here; the SDK calls onADLoaded on fill.
     */
    public void loadData(int count) {
        NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }
}
