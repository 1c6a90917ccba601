// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.template.CommercialEventInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.template;

public class CommercialEventInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String url;
    public String extraInfo;
    public String extraMessage;
}
