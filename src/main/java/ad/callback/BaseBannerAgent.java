/*
 * Declares the three banner callbacks every adapter's banner agent must implement; timeout
 * clearing comes from BaseAgent.
 */
package ad.callback;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/** The banner agent of an adapter: shows, dismisses, or reports a banner that could not show. */
public abstract class BaseBannerAgent extends BaseAgent {

    public abstract void onBannerShow(AdItem item, AdContext context);

    public abstract void onDismiss(AdItem item);

    public abstract void onShowFailed(AdItem item);
}
