// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.model.TachikomaInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String source;
    public int actionType;
    public int actionCode;
    public String extra;
    public int versionCode;
    public int type;
    public int value;
    public int enabledFlag;
}
