// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.tachikoma.bridge.SwitchBridge (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.tachikoma.bridge;

public class SwitchBridge extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class SwitchState extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean enabled;
        public int mode;
    }
}
