// Stand-in for the Kuaishou ad SDK's model base class (SDK not served): a model that has no
// parser of its own reads nothing and writes an empty object.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class BaseJsonModel implements JsonModel {
    @Override
    public void parseJson(JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }

    public void afterParseJson(JSONObject json) {
    }

    public void afterToJson(JSONObject json) {
    }
}
