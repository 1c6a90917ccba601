// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.lifecycle.PageCallback (SDK not served).
package com.kwad.components.core.webview.tachikoma.lifecycle;

public interface PageCallback {
    void onShow();

    void onHide();
}
