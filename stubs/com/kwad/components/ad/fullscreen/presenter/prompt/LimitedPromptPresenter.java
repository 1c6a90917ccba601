// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.presenter.prompt.LimitedPromptPresenter (SDK not served): a presenter that
// shows the limited-time prompt on the full-screen video page; with no ad it does nothing.
package com.kwad.components.ad.fullscreen.presenter.prompt;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class LimitedPromptPresenter extends BasePresenter {
}
