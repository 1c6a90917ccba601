/*
 * Maps the class name and method name of a MethodRule to and from a JSONObject. The public
 * parseJson and toJson cast the model and delegate to private static helpers. Reading uses
 * optString and turns JSON null into an empty string, while writing goes through
 * JsonUtils.putValue and skips empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.sdk.context.MethodRule;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link MethodRule} as JSON.
 */
public final class AdTextInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Any model that is not a MethodRule fails here with a ClassCastException.
        parseAdTextInfo((MethodRule) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toAdTextInfoJson((MethodRule) model, json);
    }
    private static void parseAdTextInfo(MethodRule rule, JSONObject json) {
        if (json == null) {
            return;
        }
        rule.className = json.optString(StringDecoder.decode(new byte[]{}, 125));
        // optString returns the text "null" for a JSON null, so that text and a literal "null"
        // string both end up as "".
        if (JSONObject.NULL.toString().equals(rule.className)) {
            rule.className = "";
        }
        rule.methodName = json.optString(LegacyStringDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(rule.methodName)) {
            rule.methodName = "";
        }
    }
    private static JSONObject toAdTextInfoJson(MethodRule rule, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        {
            if (rule.className != null && !rule.className.equals("")) {
                JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 108), rule.className);
            }
            if (rule.methodName != null && !rule.methodName.equals("")) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 89), rule.methodName);
            }
        }
        return json;
    }
}
