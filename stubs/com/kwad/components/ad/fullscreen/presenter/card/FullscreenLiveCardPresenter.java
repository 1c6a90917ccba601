// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.presenter.card.FullscreenLiveCardPresenter (SDK not
// served): the full-screen video page's live-ad card, a reward page script card (RewardJsCardPresenter) as its caller
// holds it; it adds nothing to that card.
package com.kwad.components.ad.fullscreen.presenter.card;

import com.kwad.components.ad.reward.presenter.card.RewardJsCardPresenter;

public class FullscreenLiveCardPresenter extends RewardJsCardPresenter {
}
