/* Stand-in for the Tencent GDT (YLH) ad SDK, banner view: written from the app's calls; it loads no ad. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.NoFill;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** Banner view: loading answers onNoAD and the view stays empty. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    /**
     * This stub always answers onNoAD; the GDT SDK requests a banner and calls onADReceive on
     * fill.
     */
    public void loadAD() {
        NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }

    public void destroy() {
    }

    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public String getApkInfoUrl() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
