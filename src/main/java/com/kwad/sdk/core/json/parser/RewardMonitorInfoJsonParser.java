/*
 * Converts a RewardMonitorInfo to and from a JSONObject. The two public methods take the generic
 * JsonModel, cast it to RewardMonitorInfo and hand it to private static overloads that do the
 * work. parseJson reads every field with the org.json opt getters, so a missing or mistyped key
 * yields 0, false or an empty string rather than an exception. toJson writes a field only when it
 * differs from those same defaults, which keeps the output small. Each JSON key is produced by a
 * StringCipher.decode or StringDecoder.decode call at the point of use rather than held in a
 * constant.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.util.StringCipher;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can be shared by any number of callers without coordination.
 */
public final class RewardMonitorInfoJsonParser implements JsonParser {
    /**
     * Interface entry point. The cast throws ClassCastException if model is any other JsonModel
     * type. Because the argument is then typed RewardMonitorInfo, the call resolves to the private
     * static overload instead of recursing into this method.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((RewardMonitorInfo) model, json);
    }

    /**
     * Same casting rule as parseJson. It returns whatever object the private overload filled.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardMonitorInfo) model, json);
    }

    /**
     * Overwrites the listed fields of rewardMonitorInfo in place. Every field is assigned whether
     * or not its key is present, so a previously set value is reset to 0, false or "" when json
     * lacks that key. A null rewardMonitorInfo with a non-null json fails with
     * NullPointerException on the first assignment.
     */
    private static void parseJson(RewardMonitorInfo rewardMonitorInfo, org.json.JSONObject json) {
        // A null source returns before any assignment, leaving the model exactly as it was instead
        // of resetting its fields.
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value cannot be read as a number. A
        // numeric string such as "7" is coerced to 7.
        rewardMonitorInfo.loadType = json.optInt(StringCipher.decode(new byte[]{}, 113));
        rewardMonitorInfo.loadStatus = json.optInt(StringCipher.decode(new byte[]{}, 61));
        rewardMonitorInfo.adCount = json.optInt(StringDecoder.decode(new byte[]{}, 153));
        // optLong follows the same rule for the long-valued durations, sizes and ids, defaulting
        // to 0L.
        rewardMonitorInfo.loadDataDuration = json.optLong(StringDecoder.decode(new byte[]{}, 129));
        rewardMonitorInfo.downloadDuration = json.optLong(StringCipher.decode(new byte[]{}, 165));
        rewardMonitorInfo.totalDuration = json.optLong(StringDecoder.decode(new byte[]{}, 31));
        rewardMonitorInfo.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 26));
        rewardMonitorInfo.downloadSize = json.optLong(StringDecoder.decode(new byte[]{}, 204));
        rewardMonitorInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 8));
        // optString returns "" for an absent key but the text "null" for an explicit JSON null
        // value. The check below maps that case back to "".
        rewardMonitorInfo.videoUrl = json.optString(StringDecoder.decode(new byte[]{}, 162));
        // The comparison also clears a genuine string value of "null". Every String field in this
        // method repeats this guard.
        if (org.json.JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        // The remaining numeric fields follow the same optInt/optLong defaults described above.
        rewardMonitorInfo.videoDuration = json.optLong(StringCipher.decode(new byte[]{}, 12));
        rewardMonitorInfo.dataLoadInterval = json.optLong(StringCipher.decode(new byte[]{}, 165));
        rewardMonitorInfo.dataDownloadInterval = json.optLong(StringCipher.decode(new byte[]{}, 25));
        rewardMonitorInfo.adSceneType = json.optInt(StringDecoder.decode(new byte[]{}, 255));
        rewardMonitorInfo.renderDuration = json.optLong(StringDecoder.decode(new byte[]{}, 109));
        rewardMonitorInfo.currentDuration = json.optLong(StringDecoder.decode(new byte[]{}, 195));
        rewardMonitorInfo.pageStatus = json.optInt(StringCipher.decode(new byte[]{}, 19));
        rewardMonitorInfo.subStage = json.optString(StringDecoder.decode(new byte[]{}, 145));
        if (org.json.JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = json.optString(StringCipher.decode(new byte[]{}, 165));
        if (org.json.JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = json.optInt(StringDecoder.decode(new byte[]{}, 31));
        rewardMonitorInfo.taskType = json.optInt(StringCipher.decode(new byte[]{}, 145));
        rewardMonitorInfo.taskStep = json.optInt(StringCipher.decode(new byte[]{}, 48));
        rewardMonitorInfo.posId = json.optLong(StringCipher.decode(new byte[]{}, 86));
        rewardMonitorInfo.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 147));
        rewardMonitorInfo.materialRenderType = json.optString(StringDecoder.decode(new byte[]{}, 29));
        if (org.json.JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = json.optInt(StringCipher.decode(new byte[]{}, 106));
        rewardMonitorInfo.tkRenderType = json.optInt(StringCipher.decode(new byte[]{}, 36));
        rewardMonitorInfo.callbackType = json.optString(StringCipher.decode(new byte[]{}, 171));
        if (org.json.JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean yields false when the key is absent. A string value of "true" or "false", in
        // any letter case, is coerced to the matching boolean.
        rewardMonitorInfo.enableRewardLayoutOptimise = json.optBoolean(StringDecoder.decode(new byte[]{}, 40));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = json.optBoolean(StringCipher.decode(new byte[]{}, 13));
        rewardMonitorInfo.rewardTaskType = json.optInt(StringDecoder.decode(new byte[]{}, 159));
        rewardMonitorInfo.fraudVerifyType = json.optInt(StringCipher.decode(new byte[]{}, 36));
        rewardMonitorInfo.fraudVerifyCode = json.optInt(StringDecoder.decode(new byte[]{}, 131));
        rewardMonitorInfo.interceptReason = json.optString(StringCipher.decode(new byte[]{}, 229));
        if (org.json.JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    /**
     * Writes into the caller's object when one is given and returns that same instance, so several
     * parsers can add to one object. Only a null json gets a fresh JSONObject. rewardMonitorInfo
     * must be non-null, since its fields are read directly.
     */
    private static org.json.JSONObject toJson(RewardMonitorInfo rewardMonitorInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        int loadType = rewardMonitorInfo.loadType;
        // Zero counts as unset and is skipped. For example, loadType 0 adds no key while loadType
        // 2 is written as 2. Every int and long field below uses this != 0 rule, so a negative
        // value is still written.
        if (loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), loadType);
        }
        int loadStatus = rewardMonitorInfo.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), loadStatus);
        }
        int adCount = rewardMonitorInfo.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 72), adCount);
        }
        long loadDataDuration = rewardMonitorInfo.loadDataDuration;
        if (loadDataDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 237), loadDataDuration);
        }
        long downloadDuration = rewardMonitorInfo.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 217), downloadDuration);
        }
        long totalDuration = rewardMonitorInfo.totalDuration;
        if (totalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 218), totalDuration);
        }
        int downloadType = rewardMonitorInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 132), downloadType);
        }
        long downloadSize = rewardMonitorInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 235), downloadSize);
        }
        long creativeId = rewardMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 163), creativeId);
        }
        String videoUrl = rewardMonitorInfo.videoUrl;
        // Both null and "" are skipped, so an empty videoUrl adds no key. This matches the "" that
        // parseJson produces for a missing or null key.
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 80), rewardMonitorInfo.videoUrl);
        }
        long videoDuration = rewardMonitorInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 166), videoDuration);
        }
        long dataLoadInterval = rewardMonitorInfo.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 252), dataLoadInterval);
        }
        long dataDownloadInterval = rewardMonitorInfo.dataDownloadInterval;
        if (dataDownloadInterval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 217), dataDownloadInterval);
        }
        int adSceneType = rewardMonitorInfo.adSceneType;
        if (adSceneType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 48), adSceneType);
        }
        long renderDuration = rewardMonitorInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 139), renderDuration);
        }
        long currentDuration = rewardMonitorInfo.currentDuration;
        if (currentDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), currentDuration);
        }
        int pageStatus = rewardMonitorInfo.pageStatus;
        if (pageStatus != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 145), pageStatus);
        }
        String subStage = rewardMonitorInfo.subStage;
        // Same null-or-empty rule as videoUrl. It applies to each String field in this method.
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), rewardMonitorInfo.launchFrom);
        }
        int rewardType = rewardMonitorInfo.rewardType;
        if (rewardType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 5), rewardType);
        }
        int taskType = rewardMonitorInfo.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), taskType);
        }
        int taskStep = rewardMonitorInfo.taskStep;
        if (taskStep != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 123), taskStep);
        }
        long posId = rewardMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 227), posId);
        }
        int materialType = rewardMonitorInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 244), materialType);
        }
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), rewardMonitorInfo.materialRenderType);
        }
        int operationType = rewardMonitorInfo.operationType;
        if (operationType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), operationType);
        }
        int tkRenderType = rewardMonitorInfo.tkRenderType;
        if (tkRenderType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 255), tkRenderType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), rewardMonitorInfo.callbackType);
        }
        boolean enableRewardLayoutOptimise = rewardMonitorInfo.enableRewardLayoutOptimise;
        // Only true is written. false is left out because optBoolean already reads a missing key
        // as false.
        if (enableRewardLayoutOptimise) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), enableRewardLayoutOptimise);
        }
        boolean enableFullscreenLayoutOptimise = rewardMonitorInfo.enableFullscreenLayoutOptimise;
        if (enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 18), enableFullscreenLayoutOptimise);
        }
        int rewardTaskType = rewardMonitorInfo.rewardTaskType;
        if (rewardTaskType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 45), rewardTaskType);
        }
        int fraudVerifyType = rewardMonitorInfo.fraudVerifyType;
        if (fraudVerifyType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), fraudVerifyType);
        }
        int fraudVerifyCode = rewardMonitorInfo.fraudVerifyCode;
        if (fraudVerifyCode != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 93), fraudVerifyCode);
        }
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 35), rewardMonitorInfo.interceptReason);
        }
        // The returned object contains only the non-default fields plus whatever the caller had
        // already put in it.
        return json;
    }
}
