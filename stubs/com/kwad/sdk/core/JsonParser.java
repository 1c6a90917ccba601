// Stand-in for the Kuaishou ad SDK's JSON parser contract (SDK not served): fills a model
// from JSON and writes it back, as the parsers in com.kwad.sdk.core.json.parser implement it.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonParser {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
