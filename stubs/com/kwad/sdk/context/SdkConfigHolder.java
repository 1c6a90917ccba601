// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.context.SdkConfigHolder (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.context;

public class SdkConfigHolder {
    public static com.kwad.sdk.context.SdkConfigHolder getInstance() { return null; }
    public boolean isInitialized() { return false; }
}
