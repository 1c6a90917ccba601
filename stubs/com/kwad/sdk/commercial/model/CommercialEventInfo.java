// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.model.CommercialEventInfo (SDK not served): only the
// members the tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.model;

public class CommercialEventInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public CommercialEventInfo setErrorCode(Object code) { return this; }
    public CommercialEventInfo setErrorMsg(Object msg) { return this; }
    public void setAdTemplate(Object adTemplate) { }
}
