// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.JsBridgeContext (SDK not served): no members are called on it.
package com.kwad.sdk.core.webview;

public class JsBridgeContext {
}
