// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.detail.DetailCardPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter.detail;

public class DetailCardPresenter {
    public DetailCardPresenter(Object p0, Object p1) { }
    public DetailCardPresenter() { }
}
