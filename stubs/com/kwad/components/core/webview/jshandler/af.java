// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.af (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class af {
    public af(Object p0) { }
    public af() { }
}
