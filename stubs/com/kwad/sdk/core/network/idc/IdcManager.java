// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.idc.IdcManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    public static com.kwad.sdk.core.network.idc.IdcManager getInstance() { return null; }
    public Object resolveUrl(Object p0) { return null; }
    public Object resolve(Object p0) { return null; }
}
