/*
 * Converts an AdMatrixInfo.RewardVideoInteractInfo to and from an org.json JSONObject. parseJson
 * and toJson only cast the model and pass it to the private static readFields and writeFields, so
 * the parser holds no state and one instance can serve any number of models. Reading fills the
 * scalar fields and builds a fresh nested StyleInfo that parses its own sub-object. Writing does
 * the reverse, leaving out empty strings and a zero style.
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
 * 激励视频交互信息
 */
public final class RewardVideoInteractInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type, so this parser must only be
        // paired with RewardVideoInteractInfo.
        readFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    /**
     * A null object returns at once, so the model keeps whatever values it already had.
     */
    private static void readFields(AdMatrixInfo.RewardVideoInteractInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for an absent key, but a JSON null comes back as the text "null"; the
        // check below turns that into "".
        json.templateId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(json.templateId)) {
            json.templateId = "";
        }
        // When the key is absent or cannot be read as a number, the fallback is the decoded text
        // passed through new Integer(String) and unboxed. That constructor throws
        // NumberFormatException if the text is not a whole number.
        json.showTime = jsonObject.optInt(StringCipher.decode(new byte[]{}, 223), new Integer(StringCipher.decode(new byte[]{}, 60)));
        json.duration = jsonObject.optInt(StringCipher.decode(new byte[]{}, 123), new Integer(StringCipher.decode(new byte[]{}, 72)));
        json.rewardTime = jsonObject.optInt(StringCipher.decode(new byte[]{}, 240), new Integer(StringCipher.decode(new byte[]{}, 12)));
        json.intervalShow = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 179), new Integer(StringCipher.decode(new byte[]{}, 122)));
        json.dayMaxLimit = jsonObject.optInt(StringCipher.decode(new byte[]{}, 130), new Integer(StringCipher.decode(new byte[]{}, 65)));
        // style has no explicit fallback, so an absent key gives 0.
        json.style = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 86));
        json.successfulMsg = jsonObject.optString(StringCipher.decode(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(json.successfulMsg)) {
            json.successfulMsg = "";
        }
        json.errorMsg = jsonObject.optString(StringCipher.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(json.errorMsg)) {
            json.errorMsg = "";
        }
        // Each read replaces styleInfo with a new instance. It is handed whatever optJSONObject
        // returns, which is null when the key is missing or does not hold an object.
        json.styleInfo = new AdMatrixInfo.StyleInfo();
        json.styleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 187)));
    }

    /**
     * Writes into the caller's object if one is given, otherwise into a new one, and returns that
     * same object.
     */
    private static JSONObject writeFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 219), rewardVideoInteractInfo.templateId);
        }
        // The five counters are always written, even when they are 0, while style below is written
        // only when it is non-zero.
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 121), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 27), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 21), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 187), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 238), rewardVideoInteractInfo.dayMaxLimit);
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), rewardVideoInteractInfo.style);
        }
        if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo
                .successfulMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 1), rewardVideoInteractInfo.successfulMsg);
        }
        if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 91), rewardVideoInteractInfo.errorMsg);
        }
        JsonUtils.putModel(jSONObject, StringCipher.decode(new byte[]{}, 50), rewardVideoInteractInfo.styleInfo);
        return jSONObject;
    }
}
