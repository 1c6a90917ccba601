// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.internal.api.AdLabelImpl (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
