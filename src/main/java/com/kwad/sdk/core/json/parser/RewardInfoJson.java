/*
 * Reads and writes the two numeric fields of a RewardInfo model, rewardTime as a long and
 * rewardType as an int, with keys decoded at runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.StringCipher;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.ad.reward.model.RewardInfo info = (com.kwad.components.ad.reward.model.RewardInfo) model;
        if (json == null) {
            return;
        }
        // Missing or non-numeric values become 0, the same value toJson treats as unset.
        info.rewardTime = json.optLong(StringDecoder.decode(new byte[]{}, 25));
        info.rewardType = json.optInt(StringCipher.decode(new byte[]{}, 118));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.components.ad.reward.model.RewardInfo info = (com.kwad.components.ad.reward.model.RewardInfo) model;
        if (json == null) {
            json = new JSONObject();
        }
        // rewardTime is compared as a long, so a value above Integer.MAX_VALUE is still written in
        // full; only zero is dropped.
        if (info.rewardTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), info.rewardTime);
        }
        if (info.rewardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), info.rewardType);
        }
        return json;
    }
}
