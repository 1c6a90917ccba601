// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.CommercialEventBuilder (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;

public class CommercialEventBuilder {
    public static CommercialEventBuilder newBuilder() { return new CommercialEventBuilder(); }
    public static CommercialEventBuilder create() { return new CommercialEventBuilder(); }
    public static CommercialEventBuilder obtain() { return new CommercialEventBuilder(); }
    public CommercialEventBuilder setCategory(Object category) { return this; }
    public CommercialEventBuilder setRatio(double ratio) { return this; }
    public CommercialEventBuilder setRate(double rate) { return this; }
    public CommercialEventBuilder setSampleRate(double rate) { return this; }
    public CommercialEventBuilder setSecondarySampleRate(double rate) { return this; }
    public CommercialEventBuilder setAdInfo(Object adInfo) { return this; }
    public CommercialEventBuilder setTemplateInfo(Object info) { return this; }
    public CommercialEventBuilder setReportInfo(Object info) { return this; }
    public CommercialEventBuilder setTags(String primary, String secondary) { return this; }
    public CommercialEventBuilder setTagPair(String primary, String secondary) { return this; }
    public CommercialEventBuilder setKeys(String primary, String secondary) { return this; }
    public CommercialEventBuilder setEvent(String primary, String secondary) { return this; }
    public CommercialEventBuilder setMessage(Object message) { return this; }
    public CommercialEventBuilder setEventInfo(Object info) { return this; }
    public CommercialEventBuilder setInfo(Object info) { return this; }
    public CommercialEventBuilder setName(String name) { return this; }
    public CommercialEventBuilder putExtra(String key, String value) { return this; }
    public CommercialEventBuilder setBusinessType(BusinessType type) { return this; }
    public CommercialEventBuilder setReportChannel(Object channel) { return this; }
}
