// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TachikomaJsHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma;

public class TachikomaJsHandler {
    public void sendTkInfo(Object p0) {  }
}
