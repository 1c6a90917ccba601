// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.model.KSAdInfoData (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    public static com.kwad.sdk.api.model.KSAdInfoData obtain() { return null; }
    public void setCreativeId(Object p0) {  }
    public com.kwad.sdk.api.model.KSAdInfoData setAdDescription(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setProductName(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdSource(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoUrl(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setMaterialType(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppIconUrl(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppName(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setImageList(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoCoverImageUrl(Object p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setInteractionType(Object p0) { return null; }
}
