// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.template.CommercialEventInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.commercial.template;

public class CommercialEventInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String url;
    public String extraInfo;
    public String extraMessage;
}
