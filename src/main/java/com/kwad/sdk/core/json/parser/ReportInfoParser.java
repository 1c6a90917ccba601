/*
 * Serializes an ErrorReportBuilder's four text fields (message, stack, type and source) to and
 * from a JSONObject. The JsonParser methods cast the JsonModel and delegate to the static helpers.
 * Every field follows one pattern: it is read with optString and a JSON null is turned into "",
 * and it is written only when non-null and nonempty.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringUtil;
import com.kwad.sdk.commercial.report.ErrorReportBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser {
    /**
     * A null object returns early and keeps the earlier values. Otherwise all four fields are
     * overwritten, and absent keys give "".
     */
    private static void fromJson(ErrorReportBuilder reportbuilder, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportbuilder.errorMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, 116));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(reportbuilder.errorMessage)) {
            reportbuilder.errorMessage = "";
        }
        // For example, a stack given as JSON null and a stack key that is missing both end as "".
        // After parsing, the two cases cannot be told apart.
        reportbuilder.errorStack = jsonObject.optString(StringDecoder.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(reportbuilder.errorStack)) {
            reportbuilder.errorStack = "";
        }
        reportbuilder.errorType = jsonObject.optString(StringUtil.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(reportbuilder.errorType)) {
            reportbuilder.errorType = "";
        }
        reportbuilder.errorSource = jsonObject.optString(StringDecoder.decode(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(reportbuilder.errorSource)) {
            reportbuilder.errorSource = "";
        }
    }

    /**
     * Empty strings are skipped, so a builder whose fields are all empty or null produces an empty
     * new JSONObject, or leaves a passed-in object unchanged.
     */
    private static JSONObject toJson(ErrorReportBuilder reportbuilder, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (reportbuilder.errorMessage != null && !reportbuilder.errorMessage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 151), reportbuilder.errorMessage);
        }
        if (reportbuilder.errorStack != null && !reportbuilder.errorStack.equals("")) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 251), reportbuilder.errorStack);
        }
        if (reportbuilder.errorType != null && !reportbuilder.errorType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 192), reportbuilder.errorType);
        }
        if (reportbuilder.errorSource != null && !reportbuilder.errorSource.equals("")) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 220), reportbuilder.errorSource);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonObject) {
        fromJson((ErrorReportBuilder) jsonmodel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonObject) {
        return toJson((ErrorReportBuilder) jsonmodel, jsonObject);
    }
}
