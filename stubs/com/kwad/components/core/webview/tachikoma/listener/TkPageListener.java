// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.listener.TkPageListener (SDK not served):
// told when the reward page's state changes.
package com.kwad.components.core.webview.tachikoma.listener;

public interface TkPageListener {
    void onPageStateChanged();
}
