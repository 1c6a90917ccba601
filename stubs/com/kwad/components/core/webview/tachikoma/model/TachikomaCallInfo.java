// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaCallInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int code;
    public int value;
    public boolean enabled;
}
