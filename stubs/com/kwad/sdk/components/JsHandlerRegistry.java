// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.JsHandlerRegistry (SDK not served): where a page registers
// its JavaScript handlers; only the members the tree's Kuaishou code uses.
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.model.JsHandler;

public interface JsHandlerRegistry {
    void register(JsHandler handler);

    default void registerHandler(JsHandler handler) {
        register(handler);
    }
}
