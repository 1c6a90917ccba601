// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.template.TemplateEventInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial.template;

public class TemplateEventInfo extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public static TemplateEventInfo create() { return new TemplateEventInfo(); }
    public TemplateEventInfo setStep(Object value) { return this; }
    public TemplateEventInfo setTemplateCode(Object value) { return this; }
}
