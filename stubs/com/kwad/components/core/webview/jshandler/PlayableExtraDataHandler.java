// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class PlayableExtraDataHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class ExtraData extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String playableExtraData;
    }
}
