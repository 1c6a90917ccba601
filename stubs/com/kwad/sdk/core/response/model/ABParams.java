// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.model.ABParams (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.response.model;

public class ABParams extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public String drawActionBarTimes;
    public int showVideoAtH5;
    public int playableStyle;
}
