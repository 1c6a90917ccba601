// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {
    public static class AdLiveItemShopInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
