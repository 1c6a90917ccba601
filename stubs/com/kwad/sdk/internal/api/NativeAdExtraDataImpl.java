// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.internal.api.NativeAdExtraDataImpl (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}
