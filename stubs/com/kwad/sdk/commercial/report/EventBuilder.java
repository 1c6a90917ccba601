// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.report.EventBuilder (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.report;

public class EventBuilder extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int resultCode;
    public String url;
    public String redirectUrl;
    public String landingUrl;
    public static com.kwad.sdk.commercial.report.EventBuilder create() { return null; }
    public com.kwad.sdk.commercial.report.EventBuilder setStatus(Object p0) { return null; }
    public com.kwad.sdk.commercial.report.EventBuilder setDescription(Object p0) { return null; }
    public Object setType(Object p0) { return null; }
}
