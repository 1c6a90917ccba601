/*
 * Copies one boolean flag between a PlayableData model and a JSON object: parseJson reads it
 * through fillState, and toJson writes it through buildState only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscator.strings.StringCipher;
import com.kwad.components.ad.reward.jshandler.OpenPageJsHandler.PlayableData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillState((PlayableData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildState((PlayableData) model, json);
    }

    private static void fillState(PlayableData playableData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is absent or not a boolean, so a missing flag resets
        // the field rather than keeping its old value.
        playableData.usePlayable = json.optBoolean(StringCipher.decode(new byte[]{}, 187));
    }

    private static JSONObject buildState(PlayableData playableData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (playableData.usePlayable) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 140), playableData.usePlayable);
        }
        return json;
    }
}
