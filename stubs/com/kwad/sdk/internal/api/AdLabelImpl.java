// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.internal.api.AdLabelImpl (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.internal.api;

public class AdLabelImpl extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}
