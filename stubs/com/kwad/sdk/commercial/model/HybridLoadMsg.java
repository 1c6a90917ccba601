// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.model.HybridLoadMsg (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.model;

public class HybridLoadMsg extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;
    public Object setSceneId(Object p0) { return null; }
}
