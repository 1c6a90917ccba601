/*
 * Message agents must implement onReady and onBind, while every other callback is an empty default
 * to override as needed. onDisplay and onUpdate forward to onShow and onRefresh, so overriding
 * those two covers both names of each event.
 */
package ad.callback;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

public abstract class BaseMsgAgent extends BaseAgent {
    public void onOpen(AdItem item) {
    }

    public void onClose(AdItem item) {
    }

    public void onShow(AdItem item) {
    }

    public abstract void onReady(AdItem item);

    public void onHide(AdItem item) {
    }

    public void onRefresh(AdItem item) {
    }

    public abstract void onBind(AdItem item);

    public void onError(AdItem item, AdContext context) {
    }

    public void onDisplay(AdItem item) {
        onShow(item);
    }

    public void onUpdate(AdItem item) {
        onRefresh(item);
    }
}
