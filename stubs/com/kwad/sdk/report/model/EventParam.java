// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.report.model.EventParam (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.report.model;

public class EventParam {
    public String key;
    public String value;
    public void parseJson(org.json.JSONObject p0) {  }
}
