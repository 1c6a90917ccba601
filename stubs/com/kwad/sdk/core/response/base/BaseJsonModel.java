// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.base.BaseJsonModel (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.base;

public class BaseJsonModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public void parseJson(org.json.JSONObject p0) {  }
}
