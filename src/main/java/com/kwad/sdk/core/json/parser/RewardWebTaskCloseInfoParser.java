/*
 * Converts an AdMatrixInfo.RewardWebTaskCloseInfo, a template id and a card type, to and from a
 * JSONObject. The public methods cast the model and delegate to static helpers and keep no state.
 * Reading turns a JSON null id into "", and writing leaves out an empty id and a zero card type.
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
 * 激励视频网页任务关闭信息
 */
public final class RewardWebTaskCloseInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    private static void readFields(AdMatrixInfo.RewardWebTaskCloseInfo json, JSONObject jsonObject) {
        // A null object leaves the model unchanged.
        if (jsonObject == null) {
            return;
        }
        json.templateId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(json.templateId)) {
            json.templateId = "";
        }
        // optInt without a fallback gives 0 when the key is absent or not numeric.
        json.webConfirmCardType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 48));
    }

    /**
     * Fills the given object, or a new one if it is null, and returns it.
     */
    private static JSONObject writeFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 70), rewardWebTaskCloseInfo.templateId);
        }
        // A card type of 0 is left out of the output.
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 132), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return jSONObject;
    }
}
