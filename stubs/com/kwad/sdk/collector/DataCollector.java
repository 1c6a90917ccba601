// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.collector.DataCollector (SDK not served): only the member the tree's
// Kuaishou code calls; it collects nothing.
package com.kwad.sdk.collector;

import org.json.JSONObject;

public class DataCollector {
    public static JSONObject collect() {
        return null;
    }
}
