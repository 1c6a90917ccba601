/*
 * Converts an AdLogBuilder to and from JSON, covering status, action type, retry and error
 * details, request and cache counts, elapsed time and a cache flag. parseJson reads each field
 * with optInt, optLong, optString or optBoolean, so a missing or mistyped key gives 0, "" or false
 * rather than an exception. toJson writes a field only when it differs from that default, so
 * parsing the output restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.keys.text.KeyDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogBuilder;

import strings.runtime.codec.text.core.StringDecoder;

import org.json.JSONObject;

public final class AdLogInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdLogInfo((AdLogBuilder) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toAdLogInfo((AdLogBuilder) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the builder unchanged. Otherwise every listed field is overwritten,
     * including fields whose keys are absent.
     */
    private static void parseAdLogInfo(AdLogBuilder adLogBuilder, JSONObject jSONObject) {
        if (jSONObject != null) {
            adLogBuilder.status = jSONObject.optInt(StringDecoder.decode(new byte[0], 89));
            adLogBuilder.actionType = jSONObject.optInt(StringDecoder.decode(new byte[0], 166));
            adLogBuilder.retryCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 235));
            adLogBuilder.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[0], 225));
            adLogBuilder.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[0], 104));
            // optString returns the text "null" for a JSON null. It is reset to "" so that toJson
            // later leaves it out.
            if (JSONObject.NULL.toString().equals(adLogBuilder.errorMsg)) {
                adLogBuilder.errorMsg = "";
            }
            adLogBuilder.requestCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 248));
            adLogBuilder.cacheCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 142));
            // costTime is a long, read with optLong so that values beyond the int range are kept.
            adLogBuilder.costTime = jSONObject.optLong(KeyDecoder.decode(new byte[0], 247));
            adLogBuilder.fromCache = jSONObject.optBoolean(KeyDecoder.decode(new byte[0], 70));
        }
    }

    /**
     * Passing null starts a new object. Passing an existing one merges these keys into it, and any
     * key whose value here is at its default keeps whatever that object already held.
     */
    private static JSONObject toAdLogInfo(AdLogBuilder adLogBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adLogBuilder.status != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 136), adLogBuilder.status);
        }
        if (adLogBuilder.actionType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 248), adLogBuilder.actionType);
        }
        if (adLogBuilder.retryCount != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 125), adLogBuilder.retryCount);
        }
        if (adLogBuilder.errorCode != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 89), adLogBuilder.errorCode);
        }
        // Both null and "" count as empty, so neither is written.
        if (adLogBuilder.errorMsg != null && !adLogBuilder.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 41), adLogBuilder.errorMsg);
        }
        if (adLogBuilder.requestCount != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 36), adLogBuilder.requestCount);
        }
        if (adLogBuilder.cacheCount != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 168), adLogBuilder.cacheCount);
        }
        if (adLogBuilder.costTime != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 161), adLogBuilder.costTime);
        }
        if (adLogBuilder.fromCache) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 220), adLogBuilder.fromCache);
        }
        return jSONObject;
    }
}
