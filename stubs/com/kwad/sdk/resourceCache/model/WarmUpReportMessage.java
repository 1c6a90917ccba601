// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.resourceCache.model.WarmUpReportMessage (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.resourceCache.model;

public class WarmUpReportMessage extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int downloadStatus;
    public int resourceType;
    public String resourceKey;
    public String url;
    public String localItems;
    public String configItems;
    public long freeDisk;
}
