// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.ErrorLogger (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview;

public class ErrorLogger {
    public void destroy() {  }
    public void addHandler(Object p0) {  }
    public void addSecondaryHandler(Object p0) {  }
    public ErrorLogger(Object p0) { }
    public ErrorLogger() { }
}
