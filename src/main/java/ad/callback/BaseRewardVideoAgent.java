/*
 * Reward video agents implement onShow, onRefresh and onBind. onRewardVideoShow forwards to onShow
 * and onReady forwards to onBind, so a subclass handles each event once, whichever name the caller
 * uses. onRewardVideoClosed is an empty default.
 */
package ad.callback;

import ad.core.slot.AdItem;

public abstract class BaseRewardVideoAgent extends BaseAgent {
    public abstract void onShow(AdItem item);
    public abstract void onRefresh(AdItem item);
    public abstract void onBind(AdItem item);

    /** The rewarded video is on screen. */
    public void onRewardVideoShow(AdItem item) {
        onShow(item);
    }

    /** The rewarded video is ready to show. */
    public void onReady(AdItem item) {
        onBind(item);
    }

    public void onRewardVideoClosed(AdItem item) {
    }
}
