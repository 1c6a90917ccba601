// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.feed.monitor.FeedErrorInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.feed.monitor;

public class FeedErrorInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
