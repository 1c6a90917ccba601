// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.JinniuEndCard (SDK not served): a native end
// card inflated into the reward page; it shows nothing here.
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;

import com.kwad.components.ad.reward.RewardPresenter;

public class JinniuEndCard {
    public JinniuEndCard(RewardPresenter callerContext, View stubOrRoot) {
    }

    public void hide() {
    }
}
