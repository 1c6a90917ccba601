/*
 * Reads and writes an AdLogConfig as JSON: the enabled and cache flags, the retry limit, the retry
 * interval and the batch size. The boolean flags are written only when true, because optBoolean
 * already yields false for a missing key. The three numeric settings are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.keys.text.KeyDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.model.AdLogConfig;

import strings.runtime.codec.text.core.StringDecoder;

import org.json.JSONObject;

public final class AdLogFlagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdLogFlag((AdLogConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toAdLogFlag((AdLogConfig) jsonModel, jSONObject);
    }

    private static void parseAdLogFlag(AdLogConfig adLogConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            adLogConfig.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 153));
            // Each numeric fallback is decoded text parsed by the Integer or Long constructor,
            // which throws NumberFormatException on non-numeric text.
            adLogConfig.maxRetryCount = jSONObject.optInt(KeyDecoder.decode(new byte[0], 180), new Integer(KeyDecoder.decode(new byte[0], 28)).intValue());
            adLogConfig.retryInterval = jSONObject.optLong(KeyDecoder.decode(new byte[0], 64), new Long(StringDecoder.decode(new byte[0], 1)).longValue());
            adLogConfig.batchSize = jSONObject.optInt(KeyDecoder.decode(new byte[0], 220), new Integer(KeyDecoder.decode(new byte[0], 90)).intValue());
            adLogConfig.useCache = jSONObject.optBoolean(KeyDecoder.decode(new byte[0], 42));
        }
    }

    private static JSONObject toAdLogFlag(AdLogConfig adLogConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping false keeps the output small and still round-trips, since a missing key reads
        // back as false.
        if (adLogConfig.enabled) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 30), adLogConfig.enabled);
        }
        // There is no zero check, so an explicit zero survives a write followed by a read instead
        // of turning into the fallback value.
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 180), adLogConfig.maxRetryCount);
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 66), adLogConfig.retryInterval);
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 3), adLogConfig.batchSize);
        if (adLogConfig.useCache) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 121), adLogConfig.useCache);
        }
        return jSONObject;
    }
}
