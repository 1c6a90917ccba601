// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.model.ImpInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.request.model;

public class ImpInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
    // the scene the request is for (AdRequest reads it)
    public com.kwad.sdk.internal.api.SceneImpl adScene;

    public ImpInfo() {
    }

    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl adScene) {
        this.adScene = adScene;
    }
}
