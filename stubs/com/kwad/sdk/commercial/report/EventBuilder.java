// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.report.EventBuilder (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.commercial.report;

public class EventBuilder extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int resultCode;
    public String url;
    public String redirectUrl;
    public String landingUrl;
}
