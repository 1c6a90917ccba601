/*
 * Moves the name and display name of a NameInfo between the model and a JSONObject. The JsonParser
 * entry points cast the model and delegate to private static helpers. Reading applies optString
 * and replaces the string "null" with "", and writing calls JsonUtils.putValue only for fields
 * that are neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.NameInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link NameInfo} as JSON.
 */
public final class NameInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseNameInfo((NameInfo) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toNameInfoJson((NameInfo) model, json);
    }
    private static void parseNameInfo(NameInfo nameInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        nameInfo.name = json.optString(LegacyStringDecoder.decode(new byte[]{}, 84));
        // Example: a JSON null value gives optString the text "null", which this check rewrites to
        // "".
        if (JSONObject.NULL.toString().equals(nameInfo.name)) {
            nameInfo.name = "";
        }
        nameInfo.displayName = json.optString(StringDecoder.decode(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(nameInfo.displayName)) {
            nameInfo.displayName = "";
        }
    }
    private static JSONObject toNameInfoJson(NameInfo nameInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        {
            // Because empty values are skipped, a NameInfo whose fields are all "" adds no entries
            // to the output.
            if (nameInfo.name != null && !nameInfo.name.equals("")) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 55), nameInfo.name);
            }
            if (nameInfo.displayName != null && !nameInfo.displayName.equals("")) {
                JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 107), nameInfo.displayName);
            }
        }
        return json;
    }
}
