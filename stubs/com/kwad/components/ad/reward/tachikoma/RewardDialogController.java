// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.tachikoma.RewardDialogController (SDK not served): a
// Tachikoma dialog controller tied to a reward page; only the members the tree's Kuaishou code uses.
package com.kwad.components.ad.reward.tachikoma;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.interaction.RewardInfo;
import com.kwad.components.core.webview.tachikoma.dialog.DialogController;

public class RewardDialogController extends DialogController {
    private RewardPresenter presenter;

    public RewardDialogController(RewardPresenter presenter) {
        this.presenter = presenter;
    }

    public RewardPresenter getPresenter() {
        return presenter;
    }

    public void dispatchRewardEvent(RewardInfo rewardInfo) {
    }
}
