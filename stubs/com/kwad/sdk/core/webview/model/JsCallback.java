// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.model.JsCallback (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview.model;

public class JsCallback {
    public Object onSuccess(Object p0) { return null; }
    public Object onError(Object p0, Object p1) { return null; }
    public void respond(Object p0) {  }
    public void onResult(Object p0) {  }
    public void invoke(Object p0) {  }
}
