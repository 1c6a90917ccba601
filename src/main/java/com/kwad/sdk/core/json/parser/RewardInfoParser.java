/*
 * Maps a RewardInfo with a long interval and an int count to and from JSON. Both are read with opt
 * getters that default to 0, and both are left out on output when they are 0, so the two
 * directions agree on what a missing key means.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringCodec;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.text.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        parseFields((com.kwad.components.ad.reward.model.RewardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return buildJson((com.kwad.components.ad.reward.model.RewardInfo) model, json);
    }

    private static void parseFields(com.kwad.components.ad.reward.model.RewardInfo rewardInfo, JSONObject json) {
        if (json == null) return;
        // optLong also accepts a numeric string, so "1500" is read as 1500.
        rewardInfo.interval = json.optLong(StringDecoder.decode(new byte[]{}, 97));
        rewardInfo.count = json.optInt(StringDecoder.decode(new byte[]{}, 72));
    }

    private static JSONObject buildJson(com.kwad.components.ad.reward.model.RewardInfo rewardInfo, JSONObject json) {
        // A null target is replaced by a new object, so callers can pass null and use the return
        // value.
        if (json == null) json = new JSONObject();
        if (rewardInfo.interval != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 183), rewardInfo.interval);
        }
        if (rewardInfo.count != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 102), rewardInfo.count);
        }
        return json;
    }
}
