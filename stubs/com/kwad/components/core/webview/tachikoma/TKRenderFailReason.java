// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TKRenderFailReason (SDK not served).
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
    public static final TKRenderFailReason SWITCH_CLOSE = new TKRenderFailReason();
    public static final TKRenderFailReason TK_FILE_LOAD_ERROR = new TKRenderFailReason();
}
