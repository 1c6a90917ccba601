/*
 * Maps a ReportBuilder's three string fields, two boolean flags and one integer count to and from
 * JSON. Parsing leaves the builder unchanged when given null, turns JSON nulls into empty strings,
 * and defaults missing numbers and flags to 0 and false. Serializing writes a field only when it
 * differs from those defaults, so a freshly parsed empty object serializes back to an empty
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.scene.ReportBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.TextDecoder;

import protect.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ReportEventInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportEventInfo((ReportBuilder) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildReportEventInfoJson((ReportBuilder) jsonModel, jSONObject);
    }

    private static void parseReportEventInfo(ReportBuilder reportBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportBuilder.methodName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(reportBuilder.methodName)) {
            reportBuilder.methodName = "";
        }
        // optBoolean gives false when the key is missing or the value is not a boolean or
        // boolean-like string. optInt likewise gives 0 for the ad count.
        reportBuilder.reportSuccess = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 18));
        reportBuilder.adNum = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 65));
        reportBuilder.needRetry = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 204));
        reportBuilder.extraInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(reportBuilder.extraInfo)) {
            reportBuilder.extraInfo = "";
        }
        reportBuilder.adSource = jSONObject.optString(TextDecoder.decode(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(reportBuilder.adSource)) {
            reportBuilder.adSource = "";
        }
    }

    private static JSONObject buildReportEventInfoJson(ReportBuilder reportBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = reportBuilder.methodName;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 162), reportBuilder.methodName);
        }
        // Flags are written only when true, and the count only when non-zero. For example,
        // reportSuccess false, adNum 3 and needRetry true yield two entries, and parsing that
        // output restores false, 3 and true.
        if (reportBuilder.reportSuccess) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), reportBuilder.reportSuccess);
        }
        int i = reportBuilder.adNum;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 56), i);
        }
        if (reportBuilder.needRetry) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 130), reportBuilder.needRetry);
        }
        // Extra info and ad source use the same null-or-empty guard as the method name.
        String str2 = reportBuilder.extraInfo;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 118), reportBuilder.extraInfo);
        }
        String str3 = reportBuilder.adSource;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 250), reportBuilder.adSource);
        }
        return jSONObject;
    }
}
