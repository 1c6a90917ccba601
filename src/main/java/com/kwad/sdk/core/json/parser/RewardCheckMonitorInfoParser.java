/*
 * Maps a RewardCheckMonitorInfo to JSON and back, covering seven numeric fields: four ints and
 * three longs. parseFields reads each with optInt or optLong, which fall back to 0 for missing or
 * non-numeric values. buildJson writes a field only when it is non-zero, so a zero that toJson
 * leaves out reads back as zero.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringCodec;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.text.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        parseFields((com.kwad.components.ad.reward.check.RewardCheckMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return buildJson((com.kwad.components.ad.reward.check.RewardCheckMonitorInfo) model, json);
    }

    private static void parseFields(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject json) {
        // Null input is ignored and leaves every field as it was.
        if (json == null) return;
        // optInt truncates a fractional number, so 2.7 in the JSON becomes 2.
        rewardCheckMonitorInfo.checkType = json.optInt(StringCodec.decode(new byte[]{}, 15));
        rewardCheckMonitorInfo.requestStatus = json.optInt(StringDecoder.decode(new byte[]{}, 118));
        rewardCheckMonitorInfo.code = json.optInt(StringCodec.decode(new byte[]{}, 191));
        // Long fields use optLong, so ids beyond the int range, such as 3000000000, are kept
        // whole.
        rewardCheckMonitorInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 137));
        rewardCheckMonitorInfo.dataLoadInterval = json.optLong(StringDecoder.decode(new byte[]{}, 241));
        rewardCheckMonitorInfo.posId = json.optLong(StringCodec.decode(new byte[]{}, 118));
        rewardCheckMonitorInfo.enviType = json.optInt(StringDecoder.decode(new byte[]{}, 12));
    }

    private static JSONObject buildJson(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject json) {
        // Passing an existing object adds these keys to it and returns the same instance; a null
        // one is replaced by a fresh object.
        if (json == null) json = new JSONObject();
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 175), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 72), rewardCheckMonitorInfo.code);
        }
        // The long fields are compared against 0L, so a negative value counts as non-zero and is
        // written.
        if (rewardCheckMonitorInfo.creativeId != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 49), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 136), rewardCheckMonitorInfo.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo.posId != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), rewardCheckMonitorInfo.posId);
        }
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), rewardCheckMonitorInfo.enviType);
        }
        return json;
    }
}
