/*
 * Converts a RewardTaskInfo's duration and status to and from a JSONObject. Generic JsonModel
 * entry points cast the model and delegate to private static overloads. Reading assigns both
 * fields from opt getters, so a missing key gives 0. Writing adds each field only when it is
 * non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.util.StringCipher;
import com.kwad.components.ad.reward.task.RewardTaskInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class RewardTaskJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException if model is not a RewardTaskInfo. The typed argument selects
        // the private overload.
        parseJson((RewardTaskInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardTaskInfo) model, json);
    }

    /**
     * A null json returns early and leaves the model untouched. Otherwise both fields are
     * overwritten, and an absent key resets that field to 0.
     */
    private static void parseJson(RewardTaskInfo rewardTaskInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        rewardTaskInfo.duration = json.optLong(StringDecoder.decode(new byte[]{}, 235));
        rewardTaskInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 244));
    }

    private static org.json.JSONObject toJson(RewardTaskInfo rewardTaskInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        long duration = rewardTaskInfo.duration;
        // Zero values are skipped, so a task with duration 0 and status 0 adds no keys at all to
        // the returned object.
        if (duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), duration);
        }
        int status = rewardTaskInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 93), status);
        }
        return json;
    }
}
