// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.toolbar.ToolbarPresenter (SDK not served):
// the reward page's toolbar, which may take the back press; with no ad it shows nothing and takes no back press.
package com.kwad.components.ad.reward.presenter.toolbar;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;

public class ToolbarPresenter extends BasePresenter {
    public BackPressHandleResult handleBackPressed() {
        return BackPressHandleResult.NOT_HANDLED;
    }
}
