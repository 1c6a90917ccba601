// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.splashscreen.local.SplashLocalData (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalData extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long timestamp;
    public int count;
}
