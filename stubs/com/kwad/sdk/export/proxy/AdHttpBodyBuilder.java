// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.export.proxy.AdHttpBodyBuilder (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.export.proxy;

public class AdHttpBodyBuilder {
    public Object buildFormData(Object p0) { return null; }
}
