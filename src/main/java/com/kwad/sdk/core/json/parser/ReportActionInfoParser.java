/*
 * Reads and writes a report action model holding two strings, an action type and an action value.
 * Parsing turns a JSON null into an empty string, and serializing skips any field that is null or
 * empty. As a result, both empty and absent values come back as empty strings after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.TextDecoder;

import protect.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ReportActionInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportActionInfo((com.kwad.sdk.commercial.validate.ReportActionInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildReportActionInfoJson((com.kwad.sdk.commercial.validate.ReportActionInfo) jsonModel, jSONObject);
    }

    private static void parseReportActionInfo(com.kwad.sdk.commercial.validate.ReportActionInfo reportActionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportActionInfo.actionType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 28));
        // optString renders a JSON null as the text of JSONObject.NULL. Comparing against that
        // text maps it, and also a literal string with the same text, to an empty string.
        if (JSONObject.NULL.toString().equals(reportActionInfo.actionType)) {
            reportActionInfo.actionType = "";
        }
        reportActionInfo.actionValue = jSONObject.optString(TextDecoder.decode(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(reportActionInfo.actionValue)) {
            reportActionInfo.actionValue = "";
        }
    }

    private static JSONObject buildReportActionInfoJson(com.kwad.sdk.commercial.validate.ReportActionInfo reportActionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = reportActionInfo.actionType;
        // Writing only non-empty strings keeps keys out of the output whose parsed value would be
        // empty anyway.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 147), reportActionInfo.actionType);
        }
        String str2 = reportActionInfo.actionValue;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 199), reportActionInfo.actionValue);
        }
        return jSONObject;
    }
}
