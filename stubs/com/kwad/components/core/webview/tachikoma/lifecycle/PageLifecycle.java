// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.lifecycle.PageLifecycle (SDK not served).
package com.kwad.components.core.webview.tachikoma.lifecycle;

public interface PageLifecycle {
    void onShow();

    void onHide();
}
