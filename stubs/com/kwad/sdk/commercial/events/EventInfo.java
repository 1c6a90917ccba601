// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.events.EventInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial.events;

public class EventInfo extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public static EventInfo create() { return new EventInfo(); }
    public EventInfo setCustomId(Object value) { return this; }
    public EventInfo setDetail(Object value) { return this; }
    @Override
    public EventInfo setErrorCode(Object value) { return this; }
    @Override
    public EventInfo setErrorMsg(Object value) { return this; }
    public EventInfo setEventStatus(Object value) { return this; }
    public EventInfo setExtraType(Object value) { return this; }
    public EventInfo setScene(Object value) { return this; }
}
