/*
 * Splash agents implement the load, click, close and error callbacks; adInfo is public and stays
 * null until the adapter assigns it, so readers must expect null.
 */
package ad.callback;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/** The splash agent of an adapter; adInfo is the adapter's init handler, handed over before an error is shown. */
public abstract class BaseSplashAgent extends BaseAgent {

    public AdActionHandler adInfo;

    public abstract void onLoaded(AdItem item, AdContext context);

    public abstract void onClick(AdItem item);

    public abstract void closeSplash();

    public abstract void onError(String code, String message, String model, String normal);
}
