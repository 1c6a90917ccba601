/*
 * Converts an AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject. The two public methods
 * cast the model and hand it to static helpers, so the parser holds no state. Reading fills a
 * string id and four counters, each with a fallback. Writing puts back the id when it is non-empty
 * and always writes the four counters.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

/**
 * 激励视频任务信息
 */
public final class RewardVideoTaskInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Any model that is not a RewardVideoTaskInfo makes this cast throw ClassCastException.
        readFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    private static void readFields(AdMatrixInfo.RewardVideoTaskInfo json, JSONObject jsonObject) {
        // With no JSON, nothing is assigned and earlier field values remain.
        if (jsonObject == null) {
            return;
        }
        // A JSON null arrives as "null" and is stored as "", so templateId is never the literal
        // text "null".
        json.templateId = jsonObject.optString(StringCipher.decode(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(json.templateId)) {
            json.templateId = "";
        }
        // Each fallback is a decoded string turned into an int by new Integer(String). It is used
        // when the key is absent or not numeric, and it throws NumberFormatException if the text
        // is not a whole number.
        json.showTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 251), new Integer(StringCipher.decode(new byte[]{}, 133)));
        json.duration = jsonObject.optInt(StringCipher.decode(new byte[]{}, 219), new Integer(StringCipher.decode
                (new byte[]{}, 122)));
        json.taskType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 14), new Integer(StringDecoder.decode(new byte[]{}, 135)));
        json.thresholdTime = jsonObject.optInt(StringCipher.decode(new byte[]{}, 211), new Integer(StringCipher.decode(new byte[]{}, 109)));
    }

    /**
     * A null target gets a new JSONObject. Otherwise the caller's object is filled in place and
     * returned.
     */
    private static JSONObject writeFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardVideoTaskInfo.templateId != null && !rewardVideoTaskInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 126), rewardVideoTaskInfo.templateId);
        }
        // These counters are written even when they are 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 104), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 195), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 205), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 246), rewardVideoTaskInfo.thresholdTime);
        return jSONObject;
    }
}
