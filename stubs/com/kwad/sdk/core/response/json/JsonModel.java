// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.json.JsonModel (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.json;

public class JsonModel extends com.kwad.sdk.core.response.model.BaseJsonModel implements com.kwad.sdk.core.JsonParseable {
    public void handleJsCall(String p0, com.kwad.sdk.core.webview.model.JsCallback p1) {  }
}
