/* Stand-in for the Tencent GDT (YLH) ad SDK, reward video: written from the app's calls; it loads no ad. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.NoFill;

/** Reward video: loading answers onError with the no-fill error; nothing is ever shown. */
public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    /**
     * Always answers onError here; the GDT SDK calls onADLoad when a video is filled.
     */
    public void loadAD() {
        NoFill.post(() -> listener.onError(NoFill.error()));
    }

    public boolean hasShown() {
        return false;
    }

    public void showAD(Activity activity) {
    }

    public void showAD() {
    }
}
