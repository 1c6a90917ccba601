// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.bridge.SwitchBridge (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.bridge;

public class SwitchBridge {
    public static class SwitchState extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean enabled;
        public int mode;
    }
}
