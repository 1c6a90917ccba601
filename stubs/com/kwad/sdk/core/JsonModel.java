// Stand-in for the Kuaishou ad SDK's JSON model contract (SDK not served): what a model
// parsed from or written to JSON offers its callers.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
