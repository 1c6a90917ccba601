// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TKRenderFailReason (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
    public static int SWITCH_CLOSE;
    public static int TK_FILE_LOAD_ERROR;
}
