// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.card.rewardPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter.card;

public class rewardPresenter {
    public static Object playPageModel;
    public static Object pageListeners;
    public static Object mAdTemplate;
    public static void addPlayEndPageListener(Object p0) {  }
    public static void removePlayEndPageListener(Object p0) {  }
    public static void setTkStateListener(Object p0) {  }
    public static void addPageListener(Object p0) {  }
    public static void removePageListener(Object p0) {  }
}
