/*
 * Converts a page info model with two string fields, page type and page title, to and from JSON.
 * Parsing runs only for a non-null object and stores empty strings for absent keys or JSON nulls.
 * Serializing adds a key only for a non-null, non-empty field and returns the object it wrote
 * into.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.TextDecoder;

import protect.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ReportPageInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportPageInfo((com.kwad.sdk.commercial.validate.ReportPageInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildReportPageInfoJson((com.kwad.sdk.commercial.validate.ReportPageInfo) jsonModel, jSONObject);
    }

    private static void parseReportPageInfo(com.kwad.sdk.commercial.validate.ReportPageInfo reportPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportPageInfo.pageType = jSONObject.optString(TextDecoder.decode(new byte[]{}, 137));
        // The comparison with JSONObject.NULL's text catches a JSON null, which optString would
        // otherwise store as that text.
        if (JSONObject.NULL.toString().equals(reportPageInfo.pageType)) {
            reportPageInfo.pageType = "";
        }
        reportPageInfo.pageTitle = jSONObject.optString(TextDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(reportPageInfo.pageTitle)) {
            reportPageInfo.pageTitle = "";
        }
    }

    private static JSONObject buildReportPageInfoJson(com.kwad.sdk.commercial.validate.ReportPageInfo reportPageInfo, JSONObject jSONObject) {
        // When the caller passes null, a new object is created and returned. Otherwise, entries
        // are added to the caller's object and that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = reportPageInfo.pageType;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 16), reportPageInfo.pageType);
        }
        String str2 = reportPageInfo.pageTitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 133), reportPageInfo.pageTitle);
        }
        return jSONObject;
    }
}
