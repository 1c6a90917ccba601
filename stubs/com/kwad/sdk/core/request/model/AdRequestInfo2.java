// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.request.model.AdRequestInfo2 (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.request.model;

public class AdRequestInfo2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String primaryInfo;
    public String secondaryInfo;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
