/*
 * Every step is an empty default, so a loader that does not override reportLoss or
 * updateMaxLoadCount does nothing for them.
 */
package ad.banner.express;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/**
 * Base of the Pangle loaders: the steps of one ad request each loader may take over.
 */
public class DexLoaderHolder {
    public void loadAd(AdItem item) {
    }

    public void showAd(AdItem item, AdContext context) {
    }

    public void dismiss(AdItem item) {
    }

    public void reportLoss(AdItem item) {
    }

    public void updateMaxLoadCount() {
    }
}
