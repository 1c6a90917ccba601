// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class AdLiveMessageInfoList extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public java.util.List<com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;
        public static class AdLiveMessageItemInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
            public String userName;
            public String content;
        }
    }
}
