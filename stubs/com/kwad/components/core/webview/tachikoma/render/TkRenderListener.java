// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.render.TkRenderListener (SDK not served):
// told when a Tachikoma template renders or fails, by template id.
package com.kwad.components.core.webview.tachikoma.render;

public interface TkRenderListener {
    void onRenderFailed(String templateId);

    void onRenderSuccess(String templateId, long loadDuration, long errorCode, long cacheType);
}
