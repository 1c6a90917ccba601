// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsCommand (SDK not served): a card's
// script handle; with no script engine it does nothing.
package com.kwad.components.core.webview.jshandler;

public class JsCommand {
    public void create() {
    }

    public void show() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void hide() {
    }

    public void destroy() {
    }

    public void onHideStart() {
    }

    public void onHideEnd() {
    }
}
