// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.base.JsonModel (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.base;

public class JsonModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public org.json.JSONObject toJson() { return null; }
    public void parseJson(Object p0) {  }
}
