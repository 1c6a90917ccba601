/*
 * Reads and writes the blockedKeywords string list of a FilteredAdReporter.FilterConfig. parseJson
 * and toJson cast the generic model and hand it to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.commercial.filter.FilteredAdReporter;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((FilteredAdReporter.FilterConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((FilteredAdReporter.FilterConfig) jsonModel, jSONObject);
    }

    private static void parseFields(FilteredAdReporter.FilterConfig filterConfig, JSONObject jSONObject) {
        // A null source leaves the existing list untouched.
        if (jSONObject == null) {
            return;
        }
        // The list is replaced even when the array key is absent. Parsing any non-null object
        // therefore drops earlier entries and leaves either an empty list or the array's contents.
        filterConfig.blockedKeywords = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringUtil.decode(new byte[]{}, 118));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Elements are appended in array order. Each element must be a string, because the
                // cast fails on any other value.
                filterConfig.blockedKeywords.add((String) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject writeFields(FilteredAdReporter.FilterConfig filterConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is written with no null or emptiness check, unlike the scalar fields in the
        // other parsers here.
        JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 2), filterConfig.blockedKeywords);
        return jSONObject;
    }
}
