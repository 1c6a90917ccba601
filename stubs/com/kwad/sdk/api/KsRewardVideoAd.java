// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsRewardVideoAd (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onExtraRewardVerify(int type);
    }

    public void showRewardVideoAd(Activity activity) {
    }
}
