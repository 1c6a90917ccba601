/* Stand-in for the Tencent GDT (YLH) ad SDK, express ad view: written from the app's calls; it loads no ad. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** An express ad view; the stand-in never hands one out, so it only answers its queries. */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void destroy() {
    }

    public AdData getBoundData() {
        return new AdData();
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

    /** Data bound to the view. */
    public static class AdData {
        public int getAdPatternType() {
            return 0;
        }
    }
}
