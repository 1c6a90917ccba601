package ad.callback;

/** Base of the adapters' per-format agents: drops the pending item of an ad whose load timed out. */
public class BaseAgent extends BaseController {

    public void clearTimeOut(String adId) {
        try {
            removeItem(Integer.parseInt(adId));
        } catch (NumberFormatException ignored) {
            // an id that is no number was never kept
        }
    }
}
