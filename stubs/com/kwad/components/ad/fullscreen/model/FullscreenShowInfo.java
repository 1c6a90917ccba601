// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.model.FullscreenShowInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.fullscreen.model;

public class FullscreenShowInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long showTime;
    public int showCount;
}
