/*
 * Maps an interstitial real-time report model, with two long fields and a material URL string, to
 * and from a JSONObject. Parsing normalizes the URL so the model holds an empty string rather than
 * null text, and writing skips every field left at that empty or zero state. toJson reuses the
 * caller's object when given one and creates one otherwise.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.lookup.StringLookup;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((InterstitialRealTimeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((InterstitialRealTimeInfo) jsonModel, json);
    }

    private static void parseFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        interstitialRealTimeInfo.renderType = json.optLong(StringLookup.decode(new byte[]{}, 0x9d));

        interstitialRealTimeInfo.monitorIndex = json.optLong(StringLookup.decode(new byte[]{}, 0xb2));

        // optString returns an empty string for a missing key, so the field is never null after
        // parsing.
        interstitialRealTimeInfo.materialUrl = json.optString(StringDecoder.decode(new byte[]{}, 0x77));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            // A JSON string whose text is exactly null is also turned into an empty string here.
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    private static JSONObject writeFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(json, StringLookup.decode(new byte[]{}, 0x32), interstitialRealTimeInfo.renderType);
        }

        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(json, StringLookup.decode(new byte[]{}, 0x85), interstitialRealTimeInfo.monitorIndex);
        }

        // The null check covers a model whose URL was never parsed; empty URLs are omitted just
        // like zero longs.
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(json, StringLookup.decode(new byte[]{}, 0x52), interstitialRealTimeInfo.materialUrl);
        }

        return json;
    }
}
