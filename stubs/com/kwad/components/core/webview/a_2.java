// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.a_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview;

public class a_2 {
    public void a(Object p0) {  }
    public void destroy() {  }
    public void b(Object p0) {  }
    public a_2(Object p0) { }
    public a_2() { }
}
