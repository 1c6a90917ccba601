// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsCommand (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsCommand {
    public void pause() {  }
    public void create() {  }
    public void show() {  }
    public void resume() {  }
    public void hide() {  }
    public void destroy() {  }
    public void onHideStart() {  }
    public void onHideEnd() {  }
}
