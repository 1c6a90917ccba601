// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
