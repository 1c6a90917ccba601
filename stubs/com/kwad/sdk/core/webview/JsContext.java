// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.JsContext (SDK not served): the web page a JavaScript
// handler serves; no members are called on it.
package com.kwad.sdk.core.webview;

public class JsContext {
}
