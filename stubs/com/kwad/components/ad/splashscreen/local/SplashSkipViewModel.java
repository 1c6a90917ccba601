// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.splashscreen.local.SplashSkipViewModel (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int skipSecond;
}
