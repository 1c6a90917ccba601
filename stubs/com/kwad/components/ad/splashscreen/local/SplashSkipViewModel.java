// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.local.SplashSkipViewModel (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int skipSecond;
}
