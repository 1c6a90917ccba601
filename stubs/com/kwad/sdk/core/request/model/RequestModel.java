// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.request.model.RequestModel (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.request.model;

public class RequestModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String requestId;
    public String accessToken;
    public int scene;
    public int pageType;
}
