/* Stand-in for the Tencent GDT (YLH) ad SDK, reward listener: written from the app's calls; it loads no ad. */
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
