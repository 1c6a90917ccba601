// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.AdRequestListener (SDK not served): the result
// callback of an ad request; with no ad ever filled, only onError is called. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdRequestListener {
    void onAdResult(AdResultData adResultData, boolean isFromCache);

    void onError(int errorCode, String errorMessage);
}
