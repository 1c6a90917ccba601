// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TachikomaHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma;

public class TachikomaHelper {
    public void unbind() {  }
    public TachikomaHelper(Object p0, Object p1) { }
    public TachikomaHelper() { }
}
