/*
 * Maps an interstitial card info model, which holds two nested JsonModel objects and a boolean, to
 * and from JSON. Parsing builds new nested models and lets each parse its own sub-object, so the
 * nested fields are handled by those models rather than here. Unlike the other parsers in this
 * package, toJson writes every field without checking for default values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.lookup.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // Both nested models are replaced with new instances on every parse, so any earlier nested
        // state is discarded; optJSONObject hands them null when the key is missing or not an
        // object.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(json.optJSONObject(StringLookup.decode(new byte[]{},
                0x57)));

        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(json.optJSONObject(StringLookup.decode(new byte[]{},
                0xc)));

        // The fallback comes from the Boolean(String) constructor, which yields true only for a
        // case-insensitive match of the text true.
        interstitialCardInfo.closeAfterClick = json.optBoolean(StringLookup.decode(new byte[]{},
                0x5b), new Boolean(StringDecoder.decode(new byte[]{},
                0xab)));
    }

    private static JSONObject writeFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{}, 0x47),
                interstitialCardInfo.interactionInfo);

        JsonUtils.putModel(json,
                StringLookup.decode(new byte[]{}, 0x4f),
                interstitialCardInfo.cycleAggregateInfo);

        JsonUtils.putValue(json,
                StringDecoder.decode(new byte[]{}, 0x86),
                interstitialCardInfo.closeAfterClick);

        return json;
    }
}
