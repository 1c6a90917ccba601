// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.fullscreen.model.FullscreenShowInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.fullscreen.model;

public class FullscreenShowInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long showTime;
    public int showCount;
}
