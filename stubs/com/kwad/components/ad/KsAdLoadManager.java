// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.KsAdLoadManager (SDK not served): the ad loader; it hands
// the request to the tree's cache-strategy dispatcher. No ad is ever filled. Only the members the tree's Kuaishou code uses.
package com.kwad.components.ad;

import com.kwad.components.core.cache.StrategyDispatcher;
import com.kwad.components.core.request.model.AdRequest;

public class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequest adRequest) {
        StrategyDispatcher.getInstance().dispatchRequest(adRequest);
    }
}
