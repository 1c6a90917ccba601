// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.VisibilityChangeHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class VisibilityChangeHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class VisibilityInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int visibility;
    }
}
