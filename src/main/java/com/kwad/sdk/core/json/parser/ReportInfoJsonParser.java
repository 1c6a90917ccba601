/*
 * Moves the content string of a ReportInfo to and from an org.json object. Each public method
 * casts the model, the read is null-safe, and the write skips empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ReportInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ReportInfo) model, json);
    }

    private static void parseJson(ReportInfo reportInfo, JSONObject json) {
        if (json != null) {
            // content becomes "" when the key is missing or holds JSON null, so after a non-null
            // json is parsed the field is not null.
            reportInfo.content = json.optString(StringCipher.decode(new byte[]{}, 111));
            if (JSONObject.NULL.toString().equals(reportInfo.content)) {
                reportInfo.content = "";
            }
        }
    }

    private static JSONObject toJson(ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The key for writing comes from its own decode call, separate from the one used in
        // parseJson.
        if (!(reportInfo.content == null || reportInfo.content.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), reportInfo.content);
        }
        return json;
    }
}
