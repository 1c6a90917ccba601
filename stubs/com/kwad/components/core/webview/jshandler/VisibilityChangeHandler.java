// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.VisibilityChangeHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class VisibilityChangeHandler {
    public static class VisibilityInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int visibility;
    }
}
