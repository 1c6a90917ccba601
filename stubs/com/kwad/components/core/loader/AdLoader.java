// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.loader.AdLoader (SDK not served): runs the ad request a
// subclass builds for an impression. No ad network is reached: every request ends the way a load with no fill does, in
// the listener's onError with the SDK's empty-data error. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.loader;

import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestListener;

public abstract class AdLoader {
    protected final ImpInfo impInfo;

    public AdLoader(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    public abstract NetworkRequest createRequest();

    public abstract AdRequest buildAdRequest();

    public void request(RequestListener listener) {
        listener.onError(createRequest(), NetworkError.DATA_EMPTY.errorCode, NetworkError.DATA_EMPTY.msg);
    }
}
