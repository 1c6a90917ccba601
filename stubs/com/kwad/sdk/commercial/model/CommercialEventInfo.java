// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.model.CommercialEventInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.model;

public class CommercialEventInfo {
    public org.json.JSONObject toJson() { return null; }
    public void setErrorCode(Object p0) {  }
    public void setErrorMsg(Object p0) {  }
    public void setAdTemplate(Object p0) {  }
}
