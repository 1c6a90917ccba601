// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.RequestListener (SDK not served): told how a network
// request ended. Only the members the tree's Kuaishou code uses.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseResultData;

public interface RequestListener {
    void onError(NetworkRequest request, int code, String msg);

    void onSuccess(NetworkRequest request, BaseResultData resultData);
}
