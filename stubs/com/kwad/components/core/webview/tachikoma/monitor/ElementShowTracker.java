// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.monitor.ElementShowTracker (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.monitor;

public class ElementShowTracker {
    public static void getInstance() {  }
}
