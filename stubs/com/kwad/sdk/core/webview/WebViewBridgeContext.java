// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.WebViewBridgeContext (SDK not served): the web view a page's JavaScript
// handlers are registered for; only the type is used by the tree's Kuaishou code.
package com.kwad.sdk.core.webview;

public class WebViewBridgeContext {
}
