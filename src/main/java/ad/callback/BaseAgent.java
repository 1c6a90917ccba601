/*
 * Agents inherit item bookkeeping from BaseController; clearTimeOut passes the ad id to the
 * inherited removeItem.
 */
package ad.callback;

/** Base of the adapters' per-format agents: drops the pending item of an ad whose load timed out. */
public class BaseAgent extends BaseController {

    public void clearTimeOut(int adId) {
        removeItem(adId);
    }
}
