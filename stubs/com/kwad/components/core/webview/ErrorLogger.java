// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.ErrorLogger (SDK not served): the script bridge a web
// card's page talks to; it holds the card's handlers, and with no page running here none is called. Only the members the
// tree's Kuaishou code uses.
package com.kwad.components.core.webview;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class ErrorLogger {
    private final List<Object> handlers = new ArrayList<>();

    public ErrorLogger(WebView webView) {
    }

    public void addHandler(Object handler) {
        handlers.add(handler);
    }

    public void addSecondaryHandler(Object handler) {
        handlers.add(handler);
    }

    public void destroy() {
        handlers.clear();
    }
}
