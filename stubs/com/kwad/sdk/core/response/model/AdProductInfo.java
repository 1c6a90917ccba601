// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.AdProductInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class AdProductInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public String volume;
    public String rating;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;
    public boolean isCouponListEmpty() { return false; }
    public static class SpikeInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}
