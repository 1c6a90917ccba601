// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.request.model.AdRequestInfo2 (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.request.model;

public class AdRequestInfo2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String primaryInfo;
    public String secondaryInfo;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
