/*
 * Converts a CommercialEventDetail (event id, three long counters and an extra string) to and from
 * JSON. Reading uses opt getters, so missing keys become "" or 0. Writing leaves out any field
 * that still holds one of those defaults, so a parse of the output restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.core.commercial.CommercialEventDetail;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class ComponentConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((CommercialEventDetail) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CommercialEventDetail) jsonModel, jSONObject);
    }

    private static void parseFields(CommercialEventDetail commercialEventDetail, JSONObject jSONObject) {
        // A null source changes nothing on the model.
        if (jSONObject == null) {
            return;
        }
        commercialEventDetail.eventId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 202));
        // optString renders a JSON null as "null", so it is mapped back to an empty string. Any
        // literal "null" string is cleared the same way.
        if (JSONObject.NULL.toString().equals(commercialEventDetail.eventId)) {
            commercialEventDetail.eventId = "";
        }
        // optLong returns 0 for a missing or non-numeric key. The same holds for costTime and
        // sequence.
        commercialEventDetail.eventTime = jSONObject.optLong(StringUtil.decode(new byte[]{}, 158));
        commercialEventDetail.costTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 213));
        commercialEventDetail.sequence = jSONObject.optLong(StringUtil.decode(new byte[]{}, 54));
        commercialEventDetail.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(commercialEventDetail.extra)) {
            commercialEventDetail.extra = "";
        }
    }

    private static JSONObject writeFields(CommercialEventDetail commercialEventDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a new object, which is then returned.
            jSONObject = new JSONObject();
        }
        String str = commercialEventDetail.eventId;
        // Null or empty ids are left out rather than written as empty strings.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 166), commercialEventDetail.eventId);
        }
        long j = commercialEventDetail.eventTime;
        // Zero longs are treated as unset. For example, eventTime 0 writes no key, and reading the
        // result yields 0 again.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 251), j);
        }
        long j2 = commercialEventDetail.costTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 147), j2);
        }
        long j3 = commercialEventDetail.sequence;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 148), j3);
        }
        String str2 = commercialEventDetail.extra;
        // extra follows the same rule as eventId, so only non-empty text is written.
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 50), commercialEventDetail.extra);
        }
        return jSONObject;
    }
}
