// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.NetworkRequest (SDK not served): a request a loader
// runs; the tree's Kuaishou code calls none of its members.
package com.kwad.sdk.core.network;

public interface NetworkRequest {
}
