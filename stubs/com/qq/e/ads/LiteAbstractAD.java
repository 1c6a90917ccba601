/* Stand-in for the Tencent GDT (YLH) ad SDK, ad base: written from the app's calls; it loads no ad. */
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

/** What every GDT ad object answers about itself; a stand-in ad has no price and no extras. */
public abstract class LiteAbstractAD {
    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public String getApkInfoUrl() {
        return null;
    }

    public int getAdPatternType() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
