// Stand-in for the Kuaishou ad SDK's second JSON helper (SDK not served): puts a value into
// a JSONObject, as the parsers call it.
package com.kwad.sdk.utils;

import org.json.JSONObject;

public final class JsonHelper {
    private JsonHelper() {
    }

    public static void putValue(JSONObject json, String key, Object value) {
        JsonUtils.putValue(json, key, value);
    }
}
