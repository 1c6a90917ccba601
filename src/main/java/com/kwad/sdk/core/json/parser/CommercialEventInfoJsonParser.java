/*
 * Reads and writes CommercialEventInfo, an int status plus three strings, as JSON. The JsonParser
 * methods only cast the model and forward it to the static helpers below. Parsing assigns every
 * field, using 0 or an empty string when a key is missing. Serialising puts a field into the given
 * JSONObject, or a new one, only when it is non-zero or non-empty, then returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.commercial.template.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.decode.text.support.StringDecoder;

import org.json.JSONObject;

public final class CommercialEventInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseCommercialEventInfo((CommercialEventInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonCommercialEventInfo((CommercialEventInfo) model, jSONObject);
    }

    private static void parseCommercialEventInfo(CommercialEventInfo commercialEventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, so status becomes 0 rather than
        // keeping its earlier value.
        commercialEventInfo.status = jSONObject.optInt(StringCipher.decode(new byte[]{}, 21));
        commercialEventInfo.url = jSONObject.optString(StringCipher.decode(new byte[]{}, 27));
        // A JSON null arrives from optString as "null". It is replaced with an empty string here,
        // and the same happens for extraInfo and extraMessage below, which also drops a literal
        // "null" text.
        if (JSONObject.NULL.toString().equals(commercialEventInfo.url)) {
            commercialEventInfo.url = "";
        }
        commercialEventInfo.extraInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.extraInfo)) {
            commercialEventInfo.extraInfo = "";
        }
        commercialEventInfo.extraMessage = jSONObject.optString(StringDecoder.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.extraMessage)) {
            commercialEventInfo.extraMessage = "";
        }
    }

    private static JSONObject toJsonCommercialEventInfo(CommercialEventInfo commercialEventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = commercialEventInfo.status;
        // A zero status is omitted: status 0 writes nothing, while status 3 writes 3 under the
        // decoded key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), i);
        }
        String str = commercialEventInfo.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 59), commercialEventInfo.url);
        }
        String str2 = commercialEventInfo.extraInfo;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 75), commercialEventInfo.extraInfo);
        }
        String str3 = commercialEventInfo.extraMessage;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 186), commercialEventInfo.extraMessage);
        }
        return jSONObject;
    }
}
