// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.internal.api.SceneImpl (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.internal.api;

public class SceneImpl extends com.kwad.sdk.core.response.model.BaseJsonModel implements Cloneable {
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;
    // a copy of this scene (AdPreloader sets the preload's style and count on it)
    @Override
    public SceneImpl clone() {
        try {
            return (SceneImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
    public int getAdStyle() { return 0; }
    public Object getAdNum() { return null; }
    public long getPosId() { return 0; }
    public void setBidResponse(Object p0) {  }
    public void setBidResponseV2(Object p0) {  }
    public void setAdStyle(Object p0) {  }
    public void setAdNum(Object p0) {  }
    // the public scene stand-in carries nothing to copy, so the SDK's scene is an empty one
    public static com.kwad.sdk.internal.api.SceneImpl covert(Object p0) { return new SceneImpl(); }
}
