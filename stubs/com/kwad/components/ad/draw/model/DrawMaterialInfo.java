// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.draw.model.DrawMaterialInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.draw.model;

public class DrawMaterialInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int materialType;
    public String materialUrl;
    public long costTime;
}
