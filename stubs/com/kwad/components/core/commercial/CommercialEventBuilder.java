// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.commercial.CommercialEventBuilder (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.commercial;

public class CommercialEventBuilder {
    public com.kwad.components.core.commercial.CommercialEventBuilder setEventCode(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventBuilder setRelatedId(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventBuilder setStage(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventBuilder setMessage(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventBuilder setCount(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventBuilder setExtra(Object p0) { return null; }
    public com.kwad.components.core.commercial.CommercialEventBuilder setLabel(Object p0) { return null; }
}
