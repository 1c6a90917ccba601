// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.SdkCore (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class SdkCore {
    public static com.kwad.sdk.SdkCore getInstance() { return null; }
    public Object getInitStartTime() { return null; }
}
