// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.BaseRequest (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public class BaseRequest {
    public org.json.JSONObject mBodyParams;
    public org.json.JSONObject getBody() { return null; }
    public void buildBaseBody() {  }
    public String getUrl() { return null; }
    public void putBody(Object p0, Object p1) {  }
    public void reportSdkCaughtException(Object p0) {  }
}
