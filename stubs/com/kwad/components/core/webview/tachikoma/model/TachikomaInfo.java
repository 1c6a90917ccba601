// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.tachikoma.model.TachikomaInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String source;
    public int actionType;
    public int actionCode;
    public String extra;
    public int versionCode;
    public int type;
    public int value;
}
