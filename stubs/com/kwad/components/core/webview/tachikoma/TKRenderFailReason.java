// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TKRenderFailReason (SDK not served).
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
}
