/*
 * Converts AdMatrixInfo.CycleAggregateInfo, which holds three icon URL strings, to and from JSON.
 * Both interface methods cast the model and hand it to a static helper. A null JSONObject makes
 * parsing do nothing. For serialising, a null JSONObject means a new object is created, filled and
 * returned.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.decode.text.support.StringDecoder;

import org.json.JSONObject;

public final class AdMatrixCycleAggregateInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseCycleAggregateInfo((AdMatrixInfo.CycleAggregateInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonCycleAggregateInfo((AdMatrixInfo.CycleAggregateInfo) model, jSONObject);
    }

    private static void parseCycleAggregateInfo(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string for a missing key, but a JSON null value comes back as
        // the text of JSONObject.NULL, "null". The check below maps that text to an empty string,
        // so callers see a single form for absent values. A real string "null" is also turned into
        // an empty string.
        cycleAggregateInfo.cutIconUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        cycleAggregateInfo.refreshIconUrl = jSONObject.optString(StringCipher.decode(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = jSONObject.optString(StringCipher.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    private static JSONObject toJsonCycleAggregateInfo(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = cycleAggregateInfo.cutIconUrl;
        // Null and empty URLs are skipped, so only icons that are set get written. The same test
        // is repeated for the other two fields.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 56), cycleAggregateInfo.cutIconUrl);
        }
        String str2 = cycleAggregateInfo.refreshIconUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 84), cycleAggregateInfo.refreshIconUrl);
        }
        String str3 = cycleAggregateInfo.convertIconUrl;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 127), cycleAggregateInfo.convertIconUrl);
        }
        return jSONObject;
    }
}
