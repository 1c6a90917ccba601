// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.AdLoadListener (SDK not served): told the ads
// a load brought or why it failed; with no ad ever filled, only onError is called. Only the members the tree's Kuaishou
// code uses.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdLoadListener {
    void onAdLoaded(AdResultData adResultData);

    void onError(int code, String msg);
}
