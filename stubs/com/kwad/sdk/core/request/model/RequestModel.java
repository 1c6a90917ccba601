// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.request.model.RequestModel (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.request.model;

public class RequestModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String requestId;
    public String accessToken;
    public int scene;
    public int pageType;
}
