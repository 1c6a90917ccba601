// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.monitor.ElementShowTracker (SDK not served): records which
// ad elements were shown; only the members the tree's Kuaishou code uses. It reports nothing.
package com.kwad.components.core.webview.tachikoma.monitor;

public class ElementShowTracker {
    private static final ElementShowTracker INSTANCE = new ElementShowTracker();

    public static ElementShowTracker getInstance() {
        return INSTANCE;
    }

    public void recordElementShow(int elementType) {
    }
}
