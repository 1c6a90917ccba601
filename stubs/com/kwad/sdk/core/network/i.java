// Stand-in for the Kuaishou ad SDK's network report model com.kwad.sdk.core.network.i (SDK not served):
// the fields com.kwad.sdk.core.network.b.d fills.
package com.kwad.sdk.core.network;

public class i extends com.kwad.sdk.commercial.c.a {
    public String host;
    public int httpCode;
    public String aBV;
    public String url;
    public int aBW;
}
