/*
 * Maps an AdLogDetailInfo to and from a JSONObject, covering status, detail, actionType, priority
 * and retryCount. Both public methods cast the model and hand it to a private static helper, so a
 * model of another type fails with ClassCastException. On write, status, detail and actionType are
 * dropped when they are zero or empty, which matches what optInt and optString return for an
 * absent key. Priority and retryCount are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.keys.text.KeyDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogDetailInfo;

import strings.runtime.codec.text.core.StringDecoder;

import org.json.JSONObject;

public final class AdLogDetailParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdLogDetail((AdLogDetailInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toAdLogDetail((AdLogDetailInfo) jsonModel, jSONObject);
    }

    private static void parseAdLogDetail(AdLogDetailInfo adLogDetailInfo, JSONObject jSONObject) {
        // A null object leaves every field of the model as it was.
        if (jSONObject != null) {
            adLogDetailInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[0], 223));
            adLogDetailInfo.detail = jSONObject.optString(StringDecoder.decode(new byte[0], 131));
            // optString turns a JSON null into the text "null", and mapping that to "" makes a
            // null detail and a missing detail look the same. A real string "null" is cleared as
            // well.
            if (JSONObject.NULL.toString().equals(adLogDetailInfo.detail)) {
                adLogDetailInfo.detail = "";
            }
            adLogDetailInfo.actionType = jSONObject.optInt(StringDecoder.decode(new byte[0], 169));
            // The fallback is decoded text parsed by the Integer constructor, which throws
            // NumberFormatException if that text is not a decimal integer.
            adLogDetailInfo.priority = jSONObject.optInt(KeyDecoder.decode(new byte[0], 218), new Integer(StringDecoder.decode(new byte[0], 4)).intValue());
            adLogDetailInfo.retryCount = jSONObject.optInt(KeyDecoder.decode(new byte[0], 86), new Integer(StringDecoder.decode(new byte[0], 228)).intValue());
        }
    }

    private static JSONObject toAdLogDetail(AdLogDetailInfo adLogDetailInfo, JSONObject jSONObject) {
        // A caller can pass null to get a fresh object, or pass an existing object to add these
        // keys to it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adLogDetailInfo.status != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 239), adLogDetailInfo.status);
        }
        if (adLogDetailInfo.detail != null && !adLogDetailInfo.detail.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 118), adLogDetailInfo.detail);
        }
        if (adLogDetailInfo.actionType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 28), adLogDetailInfo.actionType);
        }
        // There is no zero check here, so a stored zero reaches the reader instead of being
        // replaced by the optInt fallback.
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 145), adLogDetailInfo.priority);
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 158), adLogDetailInfo.retryCount);
        return jSONObject;
    }
}
