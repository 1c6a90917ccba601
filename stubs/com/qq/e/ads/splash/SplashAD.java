/* Stand-in for the Tencent GDT (YLH) ad SDK, splash ad: written from the app's calls; it loads no ad. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.NoFill;

/** Splash ad: fetching answers onNoAD; showing with nothing fetched does nothing. */
public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener);
    }

    public void fetchAdOnly() {
        NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }

    /**
     * Here it only fetches and gets onNoAD; the SDK also shows the ad in container.
     */
    public void fetchAndShowIn(ViewGroup container) {
        fetchAdOnly();
    }

    public void showAd(ViewGroup container) {
    }
}
