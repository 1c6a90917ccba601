// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.StatusHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class StatusHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class StatusData extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
    }
    public static class Status extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
    }
}
