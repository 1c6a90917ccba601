// Stand-in for the Kuaishou ad SDK's network report listener com.kwad.sdk.core.network.k (SDK not served):
// the service com.kwad.sdk.core.network.b.d hands each finished request to.
package com.kwad.sdk.core.network;

public interface k {
    void a(i info);
}
