// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.idc.ErrorLogger (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network.idc;

public class ErrorLogger {
    public static com.kwad.sdk.core.network.idc.ErrorLogger getInstance() { return null; }
    public Object resolveUrl(Object p0) { return null; }
}
