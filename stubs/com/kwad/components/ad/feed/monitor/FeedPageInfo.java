// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.feed.monitor.FeedPageInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.feed.monitor;

public class FeedPageInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public java.util.List<com.kwad.components.ad.feed.monitor.FeedPageInfo.PageItem> materialInfoList;
    public static class PageItem extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
