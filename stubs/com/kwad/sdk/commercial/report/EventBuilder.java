// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.report.EventBuilder (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial.report;

public class EventBuilder extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public int status;
    public int resultCode;
    public String url;
    public String redirectUrl;
    public String landingUrl;
    public static EventBuilder create() { return new EventBuilder(); }
    public EventBuilder setDescription(Object value) { return this; }
    @Override
    public EventBuilder setErrorCode(Object value) { return this; }
    @Override
    public EventBuilder setErrorMsg(Object value) { return this; }
    public EventBuilder setStatus(Object value) { return this; }
    public EventBuilder setType(Object value) { return this; }
}
