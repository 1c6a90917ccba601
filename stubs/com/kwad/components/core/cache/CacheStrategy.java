// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.cache.CacheStrategy (SDK not served): how an ad request is
// served (from the network, an offline cache or a reloaded cache). No ad is ever filled: executing a request answers its
// listener with "no data". Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.network.NetworkError;

public abstract class CacheStrategy {
    public String getName() {
        return getClass().getSimpleName();
    }

    public void execute(AdRequest adRequest) {
        if (adRequest.requestListener != null) {
            adRequest.requestListener.onError(NetworkError.DATA_EMPTY.errorCode, NetworkError.DATA_EMPTY.msg);
        }
    }
}
