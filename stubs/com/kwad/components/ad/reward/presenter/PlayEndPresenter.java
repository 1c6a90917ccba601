// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.PlayEndPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter;

public class PlayEndPresenter {
    public boolean onBackPressed() { return false; }
    public PlayEndPresenter(Object p0, Object p1, Object p2) { }
    public PlayEndPresenter() { }
}
