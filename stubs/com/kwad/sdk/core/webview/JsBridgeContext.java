// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.JsBridgeContext (SDK not served): the context of a web card's JavaScript
// bridge; only the type is used by the tree's Kuaishou code.
package com.kwad.sdk.core.webview;

public class JsBridgeContext {
}
