/*
 * Handles closing of a native ad by dropping the cached express ad for the item's slot and
 * destroying the express ad held by the ExpressInteractionListener.
 */
package ad.banner.express;

import com.elvarel.entry.HeadlineAdAdapter;

import ad.guard.strings.codec.impl.StringDecoder;
import ad.core.slot.AdItem;
import app.storage.LogUtils;

public class NativeCloseCallback implements AdItem.AdCloseCallback {
    public final ExpressInteractionListener interactionListener;

    public NativeCloseCallback(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void nativeClose() {
        // When no express ad is attached nothing happens, so the cache entry for the slot stays in
        // place.
        if (interactionListener.expressAd != null) {
            interactionListener.loadListener.loader.cachedAds.remove(interactionListener.loadListener.item.getSlotKey());
            interactionListener.expressAd.destroy();
            LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 209));
        }
    }
}
