/*
 * Converts a ReportItem to and from JSON through the JsonParser interface. parseJson and toJson
 * cast the model and delegate to parseFields and buildJson. These copy two long ids, two int
 * values and one string. Each key is produced by a call to lerq.oOOOoOOO or oOOOoOOO.oOOOoOOO on
 * every access.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportItem;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ReportItemParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ReportItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ReportItem) jsonModel, jSONObject);
    }

    /**
     * The ids use optLong, so values beyond the int range, such as 3000000000, are kept whole;
     * score and rank use optInt; all four become 0 when their keys are absent.
     */
    private static void parseFields(ReportItem reportItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportItem.llsid = jSONObject.optLong(lerq.oOOOoOOO(new byte[]{}, 61));
        reportItem.creativeId = jSONObject.optLong(oOOOoOOO.oOOOoOOO(new byte[]{}, 59));
        reportItem.score = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 138));
        reportItem.rank = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 252));
        reportItem.source = jSONObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 254));
        // The JSON null text "null" becomes an empty source, matching what an absent key gives.
        if (JSONObject.NULL.toString().equals(reportItem.source)) {
            reportItem.source = "";
        }
    }

    /**
     * The given object, or a new one when it is null, is filled and returned; zero numbers and a
     * null or empty source are left out, since parseFields turns their absence back into the same
     * values.
     */
    private static JSONObject buildJson(ReportItem reportItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportItem.llsid != 0) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 13), reportItem.llsid);
        }
        if (reportItem.creativeId != 0) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 59), reportItem.creativeId);
        }
        if (reportItem.score != 0) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 153), reportItem.score);
        }
        if (reportItem.rank != 0) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 190), reportItem.rank);
        }
        String str = reportItem.source;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 108), reportItem.source);
        }
        return jSONObject;
    }
}
