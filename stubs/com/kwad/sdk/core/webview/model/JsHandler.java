// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.model.JsHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview.model;

public interface JsHandler {
    default void handle(String p0, com.kwad.sdk.core.webview.model.JsCallback p1) {  }
    default String getKey() { return null; }
    default void onDestroy() {  }
    default void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse p0) {  }
    default void onError(int p0, String p1) {  }
    default void register(String p0, com.kwad.sdk.core.webview.model.JsCallback p1) {  }
    default void handleJsCall(String p0, com.kwad.sdk.core.webview.model.JsCallback p1) {  }
    default void doTask() {  }
}
