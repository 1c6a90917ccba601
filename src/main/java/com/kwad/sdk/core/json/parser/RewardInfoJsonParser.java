/*
 * Reads and writes the payload string of RewardVerifyHandler.VerifyResult against an org.json
 * object. parseJson acts only on a non-null json and normalizes the "null" text to "". toJson
 * creates an object if needed and adds payload only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringCipher;
import com.kwad.components.ad.reward.interaction.RewardVerifyHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((RewardVerifyHandler.VerifyResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardVerifyHandler.VerifyResult) model, json);
    }

    private static void parseJson(RewardVerifyHandler.VerifyResult verifyResult, JSONObject json) {
        if (json != null) {
            // This line is reached only for a non-null json. With a null json, payload keeps its
            // previous value, which may be null.
            verifyResult.payload = json.optString(StringDecoder.decode(new byte[]{}, 132));
            if (JSONObject.NULL.toString().equals(verifyResult.payload)) {
                verifyResult.payload = "";
            }
        }
    }

    /**
     * When the caller passes a non-null object, that same object is returned with its other keys
     * kept.
     */
    private static JSONObject toJson(RewardVerifyHandler.VerifyResult verifyResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(verifyResult.payload == null || verifyResult.payload.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 36), verifyResult.payload);
        }
        return json;
    }
}
