// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.draw.model.DrawAdInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.draw.model;

public class DrawAdInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long elapsedTime;
    public int renderType;
    public int renderResult;
    public int adStyle;
}
