// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
