// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.internal.api.NativeAdExtraDataImpl (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}
