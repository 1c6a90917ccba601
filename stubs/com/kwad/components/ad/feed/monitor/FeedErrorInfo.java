// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.feed.monitor.FeedErrorInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.feed.monitor;

public class FeedErrorInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
