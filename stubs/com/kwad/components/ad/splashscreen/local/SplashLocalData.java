// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.local.SplashLocalData (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalData extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long timestamp;
    public int count;
}
