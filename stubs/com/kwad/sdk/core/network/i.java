// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.i (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public class i {
    public Object url;
    public Object errorMsg;
    public Object host;
    public Object httpCode;
    public Object aBV;
    public Object aBW;
    public Object toJson() { return null; }
}
