// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.report.JsonSerializable (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.report;

public interface JsonSerializable {
    default org.json.JSONObject toJson() { return null; }
}
