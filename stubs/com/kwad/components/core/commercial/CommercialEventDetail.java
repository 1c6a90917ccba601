// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.commercial.CommercialEventDetail (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.commercial;

public class CommercialEventDetail extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String eventId;
    public long eventTime;
    public long costTime;
    public long sequence;
    public String extra;
    public com.kwad.components.core.commercial.CommercialEventDetail setEventCode(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventDetail setRelatedId(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventDetail setText(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventDetail setStatus(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventDetail setStage(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventDetail setDuration(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventDetail setDetail(Object p0) { return null; }
}
