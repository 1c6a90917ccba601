// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.commercial.CommercialEventDetail (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.commercial;

public class CommercialEventDetail extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String eventId;
    public long eventTime;
    public long costTime;
    public long sequence;
    public String extra;
}
