// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.listener.TkRenderListenerManager (SDK not
// served): the listeners told of Tachikoma template renders; only the members the tree's Kuaishou code uses. With no
// template engine nothing renders, so no listener is ever told.
package com.kwad.components.core.webview.tachikoma.listener;

import com.kwad.components.core.webview.tachikoma.render.TkRenderListener;

public final class TkRenderListenerManager {
    private static final TkRenderListenerManager INSTANCE = new TkRenderListenerManager();

    public static TkRenderListenerManager getInstance() {
        return INSTANCE;
    }

    public void addListener(TkRenderListener listener) {
    }

    public void removeListener(TkRenderListener listener) {
    }
}
