/* Stand-in for the Tencent GDT (YLH) ad SDK, express ad: written from the app's calls; it loads no ad. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.NoFill;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** Express ad request: loading answers onNoAD. */
public class NativeExpressAD {
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /**
     * This stub ignores count and always answers onNoAD; the GDT SDK requests ads and calls
     * onADLoaded on fill.
     */
    public void loadAD(int count) {
        NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> list);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
    }
}
