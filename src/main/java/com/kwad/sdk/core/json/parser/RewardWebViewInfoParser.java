/*
 * Converts a RewardWebViewInfo record (event, status, url, source, scene, page type, duration and
 * time type) to and from a JSONObject. parseJson and toJson cast the model and delegate to static
 * helpers, so the parser holds no state. Reading turns each JSON-null string into "" and gives 0
 * for any missing number. Writing includes a field only when it is a non-empty string or a
 * non-zero number, so a model with default values produces an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

/**
 * 网页打点数据
 */
public final class RewardWebViewInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Passing a model of another type throws ClassCastException here.
        readFields((RewardWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((RewardWebViewInfo) jsonModel, json);
    }

    private static void readFields(RewardWebViewInfo json, JSONObject jsonObject) {
        // Without JSON, the model's existing values are kept.
        if (jsonObject == null) {
            return;
        }
        // A JSON null would be read as the text "null", so each string field below is reset to ""
        // in that case.
        json.event = jsonObject.optString(StringCipher.decode(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(json.event)) {
            json.event = "";
        }
        // A missing or non-numeric status becomes 0.
        json.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 34));
        json.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(json.url)) {
            json.url = "";
        }
        json.source = jsonObject.optString(StringDecoder.decode(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(json.source)) {
            json.source = "";
        }
        json.sceneId = jsonObject.optString(StringCipher.decode(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(json.sceneId)) {
            json.sceneId = "";
        }
        json.pageType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(json.pageType)) {
            json.pageType = "";
        }
        // durationMs is read as a long, so values beyond the int range are kept. An absent key
        // gives 0L.
        json.durationMs = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 50));
        json.timeType = jsonObject.optInt(StringCipher.decode(new byte[]{}, 159));
    }

    /**
     * Returns the given object after filling it, or a new one if the argument is null.
     */
    private static JSONObject writeFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings that are null or "" are not written at all.
        if (rewardWebViewInfo.event != null && !rewardWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), rewardWebViewInfo.event);
        }
        // A status of 0 is omitted, so it cannot be told apart from an absent status in the
        // output.
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 163), rewardWebViewInfo.status);
        }
        if (rewardWebViewInfo.url != null && !rewardWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 88), rewardWebViewInfo.url);
        }
        if (rewardWebViewInfo.source != null && !rewardWebViewInfo.source.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 78), rewardWebViewInfo.source);
        }
        if (rewardWebViewInfo.sceneId != null && !rewardWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 134), rewardWebViewInfo.sceneId);
        }
        if (rewardWebViewInfo.pageType != null && !rewardWebViewInfo.pageType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 78), rewardWebViewInfo.pageType);
        }
        // A duration of 0 ms is skipped, like the zero checks on status and timeType.
        if (rewardWebViewInfo.durationMs != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 221), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 146), rewardWebViewInfo.timeType);
        }

        return jSONObject;
    }
}
