/*
 * Declares the load, show, close and failure callbacks every interstitial agent implements, plus
 * separate loaded and shown callbacks for the extra interstitial, each taking the affected item.
 */
package ad.callback;

import ad.core.slot.AdItem;

/** The interstitial agent of an adapter (plain and extra interstitials). */
public abstract class BaseInterstitialAgent extends BaseAgent {

    public abstract void onAdLoaded(AdItem item);

    public abstract void onAdShown(AdItem item);

    public abstract void onAdClosed(AdItem item);

    public abstract void onAdFailed(AdItem item);

    public abstract void onExtraAdLoaded(AdItem item);

    public abstract void onExtraAdShown(AdItem item);
}
