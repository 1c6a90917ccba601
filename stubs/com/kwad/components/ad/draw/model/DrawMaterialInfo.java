// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.draw.model.DrawMaterialInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.draw.model;

public class DrawMaterialInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int materialType;
    public String materialUrl;
    public long costTime;
}
