// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener
// (SDK not served).
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

public interface ActionBarShowListener {
    void onActionBarShown(RewardActionBarControl.ShowActionBarResult result, View actionBar);
}
