/*
 * Carries the boolean flag of FlagJsHandler.FlagData between the model and a JSONObject for the
 * JsonParser interface.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.TextDecoder;

import strings.protect.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((com.kwad.components.ad.reward.jshandler.FlagJsHandler.FlagData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.components.ad.reward.jshandler.FlagJsHandler.FlagData) model, json);
    }

    private static void parseFields(com.kwad.components.ad.reward.jshandler.FlagJsHandler.FlagData flagData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is absent or when its value is neither a boolean nor
        // text that parses as one.
        flagData.flag = json.optBoolean(StringDecoder.decode(new byte[]{}, 215));
    }

    private static JSONObject toJson(com.kwad.components.ad.reward.jshandler.FlagJsHandler.FlagData flagData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false is left out, and optBoolean reads a missing key back as
        // false.
        if (flagData.flag) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 212), flagData.flag);
        }
        return json;
    }
}
