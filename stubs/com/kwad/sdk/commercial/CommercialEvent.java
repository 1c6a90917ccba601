// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.CommercialEvent (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial;

public class CommercialEvent extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public static CommercialEvent create() { return new CommercialEvent(); }
    public CommercialEvent setCategory(Object value) { return this; }
    public CommercialEvent setData(Object value) { return this; }
    public CommercialEvent setLevel(Object value) { return this; }
    public CommercialEvent setSampleRate(Object value) { return this; }
    public CommercialEvent setTag(String primary, String secondary) { return this; }
}
