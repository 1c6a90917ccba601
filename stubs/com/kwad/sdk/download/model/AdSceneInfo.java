// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.download.model.AdSceneInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.download.model;

public class AdSceneInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String sceneId;
    public java.util.List<com.kwad.sdk.download.model.ApkDownloadInfo> apkInfos;
}
