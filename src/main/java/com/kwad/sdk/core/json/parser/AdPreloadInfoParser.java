/*
 * Reads and writes the four fields of AdInfo.AdPreloadInfo: an id, a type, tips text and a
 * validity period. The last two are parsed with decoded fallback values. On output, the id is
 * dropped when empty and the type when zero, but tips and period are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class AdPreloadInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.AdPreloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdPreloadInfo) jsonModel, jSONObject);
    }

    private static void fromJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A JSON null arrives from optString as the text "null" and is normalised to "".
        adPreloadInfo.preloadId = jSONObject.optString(StringCipher.decode(new byte[0], 252));
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        // optInt gives 0 for a missing or non-numeric key, the same value toJson treats as absent.
        adPreloadInfo.preloadType = jSONObject.optInt(StringCipher.decode(new byte[0], 155));
        // Unlike preloadId, this line falls back to a decoded default string and applies no "null"
        // to "" mapping.
        adPreloadInfo.preloadTips = jSONObject.optString(StringCipher.decode(new byte[0], 70), new String(StringCipher.decode(new byte[0], 157)));
        // The fallback comes from parsing a decoded string with new Integer on every call, even
        // when the key is present. That text must be an integer, or NumberFormatException is
        // thrown.
        adPreloadInfo.validityPeriod = jSONObject.optInt(StringCipher.decode(new byte[0], 3), new Integer(StringDecoder.decode(new byte[0], 33)).intValue());
    }

    private static JSONObject toJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adPreloadInfo.preloadId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 28), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 219), adPreloadInfo.preloadType);
        }
        // Tips and validityPeriod are written unconditionally, so whatever tips holds, null
        // included, is passed to JsonUtils.putValue as is.
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[0], 79), adPreloadInfo.preloadTips);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 143), adPreloadInfo.validityPeriod);
        return jSONObject;
    }
}
