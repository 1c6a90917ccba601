// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.ABParams (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class ABParams extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public String drawActionBarTimes;
    public int showVideoAtH5;
    public int playableStyle;
}
