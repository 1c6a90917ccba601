// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class AdLiveItemShopInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
