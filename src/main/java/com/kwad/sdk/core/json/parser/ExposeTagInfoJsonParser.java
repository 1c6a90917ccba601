/*
 * Maps the single text field of AdStyleInfo.ExposeTagInfo to and from an org.json object. The read
 * normalizes the "null" text to "", and the write skips empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ExposeTagInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdStyleInfo.ExposeTagInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.ExposeTagInfo) model, json);
    }

    /**
     * A null json leaves text at whatever value the object already holds, which may still be null.
     */
    private static void parseJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json != null) {
            exposeTagInfo.text = json.optString(StringCipher.decode(new byte[]{}, 37));
            if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
                exposeTagInfo.text = "";
            }
        }
    }

    private static JSONObject toJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty or null text writes nothing, and a later parse of that output gives "" in either
        // case.
        if (!(exposeTagInfo.text == null || exposeTagInfo.text.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 204), exposeTagInfo.text);
        }
        return json;
    }
}
