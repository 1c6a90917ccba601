/*
 * Reads and writes the two int fields of ActionReport.ReportDetail, type and value, through the
 * JsonParser interface; parseJson and toJson cast the model and call parseFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ReportDetailParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ActionReport.ReportDetail) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ActionReport.ReportDetail) jsonModel, jSONObject);
    }

    /**
     * With a null object both fields stay as they were; otherwise optInt sets 0 for an absent or
     * non-numeric key and coerces numeric strings, so "5" becomes 5.
     */
    private static void parseFields(ActionReport.ReportDetail reportDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportDetail.type = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 153));
        reportDetail.value = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 140));
    }

    private static JSONObject buildJson(ActionReport.ReportDetail reportDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped because it is exactly what parseFields assigns for a missing key, so the
        // round trip is unchanged.
        if (reportDetail.type != 0) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 188), reportDetail.type);
        }
        if (reportDetail.value != 0) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 62), reportDetail.value);
        }
        return jSONObject;
    }
}
