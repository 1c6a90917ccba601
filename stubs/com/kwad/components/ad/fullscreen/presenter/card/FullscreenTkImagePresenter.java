// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.presenter.card.FullscreenTkImagePresenter (SDK not
// served): the full-screen video page's Tachikoma image card, a reward page Tachikoma card (RewardTkPresenter) as its
// caller holds it; it adds nothing to that card.
package com.kwad.components.ad.fullscreen.presenter.card;

import com.kwad.components.ad.reward.presenter.card.RewardTkPresenter;

public class FullscreenTkImagePresenter extends RewardTkPresenter {
}
