/*
 * Reads and writes the two button title strings of a LiveReservationPlayEndInfo through a
 * JSONObject. Reading supplies a fallback title for each missing key. Writing puts both fields
 * every time, with no default check, unlike the numeric parsers beside it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.AltStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class LiveReservationJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((LiveReservationPlayEndInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((LiveReservationPlayEndInfo) jsonModel, jSONObject);
    }

    /**
     * A null input leaves both titles untouched.
     */
    private static void fromJson(LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optString with a second argument returns that fallback, built from a StringDecoder
            // result, only when the key is absent; a present key keeps its own text.
            liveReservationPlayEndInfo.detailBtnTitle = jSONObject.optString(StringDecoder.decode(new byte[0], 92), new String(StringDecoder.decode(new byte[0], 136)));
            liveReservationPlayEndInfo.reservationBtnTitle = jSONObject.optString(StringDecoder.decode(new byte[0], 8), new String(AltStringDecoder.decode(new byte[0], 240)));
        }
    }

    private static JSONObject toJson(LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        // Both titles go to JsonUtils.putValue unconditionally, so an empty title is written too
        // rather than skipped.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 216), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 64), liveReservationPlayEndInfo.reservationBtnTitle);
        return jSONObject;
    }
}
