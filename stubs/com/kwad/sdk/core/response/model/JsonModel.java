// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.JsonModel (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.model;

public class JsonModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public void afterParseJson(org.json.JSONObject p0) {  }
    public String handle(String p0) { return null; }
    public String getKey() { return null; }
}
