// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.tachikoma.RewardDialogController (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.tachikoma;

public class RewardDialogController {
    public Object showDuration;
    public void dispatchRewardEvent(Object p0) {  }
    public Object getPresenter() { return null; }
    public RewardDialogController(Object p0) { }
    public RewardDialogController() { }
}
