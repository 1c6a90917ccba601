// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.CommercialEventProperty (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial;

public class CommercialEventProperty {
    public static CommercialEventProperty create() { return new CommercialEventProperty(); }
    public CommercialEventProperty setActionType(String type) { return this; }
    public CommercialEventProperty setSampleRate(double rate) { return this; }
    public CommercialEventProperty setTags(String primary, String secondary) { return this; }
    public CommercialEventProperty setPayload(Object payload) { return this; }
    public CommercialEventProperty setCategory(Object category) { return this; }
}
