// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.model.RewardModelHelper (SDK not served): the reward
// card's data and its card page; with no ad filled there is no card data and no page opens.
package com.kwad.components.ad.reward.model;

import android.content.Context;

public class RewardModelHelper {
    public static String buildCardInfo() {
        return null;
    }

    public static void openCardPage(Context context) {
    }
}
