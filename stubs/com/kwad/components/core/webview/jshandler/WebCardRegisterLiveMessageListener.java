// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener {
    public static class AdLiveMessageInfoList extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public java.util.List<com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;
        public static class AdLiveMessageItemInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
            public String userName;
            public String content;
        }
    }
}
