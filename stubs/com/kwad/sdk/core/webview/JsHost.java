// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.JsHost (SDK not served): the web host a page's handlers act on.
package com.kwad.sdk.core.webview;

public class JsHost {
}
