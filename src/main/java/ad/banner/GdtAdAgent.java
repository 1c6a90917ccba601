/*
 * Exposes the inherited BidNotifier helpers as public sendLossNotice and sendWinNotice, which take
 * any int-keyed bid cache. Every other step gets an empty default, so subclasses override only the
 * steps they use.
 */
package ad.banner;

import android.util.SparseArray;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/** Base of the GDT splash and banner agents: the bid notices and the calls the adapter makes on them. */
public abstract class GdtAdAgent extends BidNotifier {

    public void sendLossNotice(SparseArray bidCache, AdItem item) {
        notifyLoss(bidCache, item);
    }

    public void sendWinNotice(SparseArray bidCache, AdItem item) {
        notifyWin(bidCache, item);
    }

    /** Drops a request whose load timed out. */
    public void show(AdItem item) {
    }

    public void show(AdItem item, AdContext context) {
    }

    public void destroy(AdItem item) {
    }

    public void refresh(AdItem item) {
    }
}
