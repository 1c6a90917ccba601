/*
 * Maps an AdInfo.AdBaseInfo model to and from org.json objects, reading and writing one key per
 * field. Every key is produced at run time by StringDecoder or ByteStringDecoder from an index, so
 * no key appears literally in this source. parseJson copies values into the model with opt*
 * lookups, so a missing key leaves a default rather than throwing. toJson runs the reverse
 * direction and leaves out most fields that still hold those defaults. Three nested objects get
 * special handling: the material size and H5 config are sub-models, and the AB params travel as a
 * JSON string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.strings.codec.runtime.decode.StringDecoder;
import com.strings.codec.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless parser registered through the JsonParser interface; both entry points only cast the
 * model and delegate, so one instance can serve any number of AdBaseInfo objects.
 */
public final class AdBaseInfoParser implements com.kwad.sdk.core.JsonParser {

    /**
     * The cast requires json to be an AdInfo.AdBaseInfo; any other JsonModel fails with
     * ClassCastException before any field is touched.
     */
    @Override
    public void parseJson(JsonModel json, JSONObject reader) {
        parseAdBaseInfo((AdInfo.AdBaseInfo) json, reader);
    }

    /**
     * Same cast rule as parseJson; returns whatever toAdBaseInfoJson returns, which is writer
     * itself when writer is non-null.
     */
    @Override
    public JSONObject toJson(JsonModel json, JSONObject writer) {
        return toAdBaseInfoJson((AdInfo.AdBaseInfo) json, writer);
    }

    /**
     * Overwrites fields of adBaseInfo in place from json, field by field, with no validation of
     * ranges or formats. Fields whose key is absent receive the opt* default: 0 for numbers, ""
     * for strings, false for booleans.
     */
    private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        // With a null source the model is left completely untouched, including list and sub-model
        // fields that would otherwise be freshly created below.
        if (json == null) {
            return;
        }
        // optLong also accepts numeric strings and doubles, truncating them; a non-numeric value
        // yields 0 instead of an exception.
        adBaseInfo.creativeId = json.optLong(ByteStringDecoder.decode(new byte[]{}, 21));
        adBaseInfo.adSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 81));
        adBaseInfo.liveStreamId = json.optString(StringDecoder.decode(new byte[]{}, 82));
        // optString turns an explicit JSON null into the text "null" (JSONObject.NULL.toString());
        // this check maps that back to "", so a null and a missing key look identical afterwards.
        // The same pattern follows every optString below.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.roiType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 249));
        adBaseInfo.liveDisplayWatchingCount = json.optLong(StringDecoder.decode(new byte[]{}, 161));
        adBaseInfo.universeLiveType = json.optInt(StringDecoder.decode(new byte[]{}, 176));
        adBaseInfo.viewCount = json.optLong(ByteStringDecoder.decode(new byte[]{}, 235));
        adBaseInfo.sdkExtraData = json.optString(ByteStringDecoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = json.optString(StringDecoder.decode(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = json.optString(ByteStringDecoder.decode(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = json.optString(ByteStringDecoder.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = json.optString(ByteStringDecoder.decode(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = json.optString(StringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = json.optString(ByteStringDecoder.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 184));
        adBaseInfo.adActionDescription = json.optString(StringDecoder.decode(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = json.optString(StringDecoder.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = json.optInt(ByteStringDecoder.decode(new byte[]{}, 8));
        adBaseInfo.appName = json.optString(ByteStringDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = json.optString(StringDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = json.optString(StringDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = json.optInt(ByteStringDecoder.decode(new byte[]{}, 239));
        adBaseInfo.appDownloadCountDesc = json.optString(StringDecoder.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = json.optString(StringDecoder.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = json.optString(StringDecoder.decode(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = json.optString(ByteStringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = json.optLong(ByteStringDecoder.decode(new byte[]{}, 99));
        // A new list replaces any previous one on each parse, so a field absent from json ends up
        // as an empty list, never null and never stale.
        adBaseInfo.appImageUrl = new ArrayList<>();
        // optJSONArray returns null when the key is missing or holds a non-array value; both cases
        // skip the loop and keep the list empty.
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 187));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to String; a JSON null or a number in the array is not a
                // String and throws ClassCastException out of this method.
                adBaseInfo.appImageUrl.add((String) jsonArray.opt(i));
            }
        }
        // The size model is created before parsing, so the field is non-null after this call even
        // when the key is missing and optJSONObject passes null.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 238)));
        adBaseInfo.appDescription = json.optString(ByteStringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = json.optInt(StringDecoder.decode(new byte[]{}, 128));
        // The two-argument optInt uses the second value only when the key is missing or not
        // convertible. That fallback comes from parsing a decoded string with new Integer, which
        // throws NumberFormatException if the decoded text is not an integer.
        adBaseInfo.adCacheSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 89),
                new Integer(ByteStringDecoder.decode(new byte[]{}, 170)).intValue());
        // Same fallback scheme for a long: the decoded string is parsed with new Long and used
        // only when the key is absent or not numeric.
        adBaseInfo.adCacheSecond = json.optLong(StringDecoder.decode(new byte[]{}, 200),
                new Long(ByteStringDecoder.decode(new byte[]{}, 99)).longValue());
        adBaseInfo.adCacheStrategy = json.optInt(StringDecoder.decode(new byte[]{}, 117),
                new Integer(ByteStringDecoder.decode(new byte[]{}, 249)).intValue());
        adBaseInfo.adCacheSize = json.optInt(StringDecoder.decode(new byte[]{}, 152), new Integer(ByteStringDecoder.decode(new byte[]{}, 130)).intValue());
        adBaseInfo.adRolloutSize = json.optInt(ByteStringDecoder.decode(new byte[]{}, 55));
        adBaseInfo.skipSecond = json.optInt(ByteStringDecoder.decode(new byte[]{}, 141));
        adBaseInfo.ecpm = json.optInt(StringDecoder.decode(new byte[]{}, 21));
        adBaseInfo.videoPlayedNS = json.optString(StringDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = json.optString(StringDecoder.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = json.optString(ByteStringDecoder.decode(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // ABParams is created before the try block, so even when parsing fails the field holds a
        // default, non-null instance that toAdBaseInfoJson later relies on.
        adBaseInfo.mABParams = new ABParams();
        try {
            // The AB params are stored as a JSON string, not a nested object, so the text is read
            // with optString and parsed again. A missing key gives "", and new JSONObject("")
            // throws, which lands in the catch and keeps the default instance.
            adBaseInfo.mABParams.parseJson(new JSONObject(json.optString(ByteStringDecoder.decode(new byte[]{}, 206))));
        } catch (Exception e) {
            // malformed AB params are ignored
        }

        adBaseInfo.showUrl = json.optString(ByteStringDecoder.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = json.optString(ByteStringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = json.optString(ByteStringDecoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 201));
        // Same pattern as appImageSize: the H5 config object always exists after parsing, whatever
        // the source holds under its key.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 70)));
        adBaseInfo.taskType = json.optInt(StringDecoder.decode(new byte[]{}, 197));
        adBaseInfo.campaignType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 83));
        adBaseInfo.itemType = json.optInt(StringDecoder.decode(new byte[]{}, 87));
        adBaseInfo.industryFirstLevelId = json.optInt(ByteStringDecoder.decode(new byte[]{}, 165));
        // optBoolean accepts true or false and their string forms, ignoring case; anything else,
        // or a missing key, gives false.
        adBaseInfo.extraClickReward = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 172));
        adBaseInfo.enableClientProofreadTime = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 210));
    }

    /**
     * Serialises adBaseInfo into json, or into a new object when json is null, and returns that
     * target. Existing keys in a supplied target are overwritten by putValue calls, and keys not
     * written here are kept as they were.
     */
    private static JSONObject toAdBaseInfoJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        JSONObject jsonObject = json;
        if (json == null) {
            jsonObject = new JSONObject();
        }

        // Numeric fields are written only when non-zero, so a value of 0 leaves the target without
        // the key. For example, creativeId 0 adds nothing, while 42 adds one entry.
        if (adBaseInfo.creativeId != 0L) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 130), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 118), adBaseInfo.adSourceType);
        }
        // String fields are written only when non-null and non-empty, so a field normalised to ""
        // by the parser is omitted here.
        if ((adBaseInfo.liveStreamId != null) && (!adBaseInfo.liveStreamId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 32), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.roiType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 29), adBaseInfo.roiType);
        }
        if (adBaseInfo.liveDisplayWatchingCount != 0L) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 240), adBaseInfo.liveDisplayWatchingCount);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 10), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 19), adBaseInfo.viewCount);
        }
        if ((adBaseInfo.sdkExtraData != null) && (!adBaseInfo.sdkExtraData.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 37), adBaseInfo.sdkExtraData);
        }
        if ((adBaseInfo.adDescription != null) && (!adBaseInfo.adDescription.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 1), adBaseInfo.adDescription);
        }
        if ((adBaseInfo.installAppLabel != null) && (!adBaseInfo.installAppLabel.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 143), adBaseInfo.installAppLabel);
        }
        if ((adBaseInfo.openAppLabel != null) && (!adBaseInfo.openAppLabel.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 158), adBaseInfo.openAppLabel);
        }
        if ((adBaseInfo.adMarkIcon != null) && (!adBaseInfo.adMarkIcon.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161), adBaseInfo.adMarkIcon);
        }
        if ((adBaseInfo.adGrayMarkIcon != null) && (!adBaseInfo.adGrayMarkIcon.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 61), adBaseInfo.adGrayMarkIcon);
        }
        if ((adBaseInfo.adSourceDescription != null) && (!adBaseInfo.adSourceDescription.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 128), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 48), adBaseInfo.adOperationType);
        }
        if ((adBaseInfo.adActionDescription != null) && (!adBaseInfo.adActionDescription.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 135), adBaseInfo.adActionDescription);
        }
        if ((adBaseInfo.adActionBarColor != null) && (!adBaseInfo.adActionBarColor.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 176), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 128), adBaseInfo.adShowDuration);
        }
        if ((adBaseInfo.appName != null) && (!adBaseInfo.appName.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 26), adBaseInfo.appName);
        }
        if ((adBaseInfo.realAppName != null) && (!adBaseInfo.realAppName.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 189), adBaseInfo.realAppName);
        }
        if ((adBaseInfo.appIconUrl != null) && (!adBaseInfo.appIconUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 55), adBaseInfo.appIconUrl);
        }
        if ((adBaseInfo.appPackageName != null) && (!adBaseInfo.appPackageName.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 179), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 46), adBaseInfo.appScore);
        }
        if ((adBaseInfo.appDownloadCountDesc != null) && (!adBaseInfo.appDownloadCountDesc.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 165), adBaseInfo.appDownloadCountDesc);
        }
        if ((adBaseInfo.appCategory != null) && (!adBaseInfo.appCategory.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 159), adBaseInfo.appCategory);
        }
        if ((adBaseInfo.appVersion != null) && (!adBaseInfo.appVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 107), adBaseInfo.appVersion);
        }
        if ((adBaseInfo.corporationName != null) && (!adBaseInfo.corporationName.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 126), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0L) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 218), adBaseInfo.packageSize);
        }
        // Written without a check, so an empty image list still produces a key; how putValue
        // renders the list is up to JsonUtils.
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 109), adBaseInfo.appImageUrl);
        // The size sub-model is handed to putJsonModel as is; after parseAdBaseInfo it is never
        // null.
        JsonUtils.putJsonModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 247), adBaseInfo.appImageSize);
        if ((adBaseInfo.appDescription != null) && (!adBaseInfo.appDescription.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 74), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 190), adBaseInfo.enableSkipAd);
        }
        // These four cache fields are written even when zero. On the parse side they take a
        // decoded fallback instead of 0 when missing, so writing them always keeps an explicit
        // value rather than relying on that fallback.
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 89), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 32), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 200), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 251), adBaseInfo.adCacheSize);
        if (adBaseInfo.adRolloutSize != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 177), adBaseInfo.adRolloutSize);
        }
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 194), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 32), adBaseInfo.ecpm);
        }
        if ((adBaseInfo.videoPlayedNS != null) && (!adBaseInfo.videoPlayedNS.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 211), adBaseInfo.videoPlayedNS);
        }
        if ((adBaseInfo.videoPlayedNSConfig != null) && (!adBaseInfo.videoPlayedNSConfig.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 56), adBaseInfo.videoPlayedNSConfig);
        }
        if ((adBaseInfo.productName != null) && (!adBaseInfo.productName.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 16), adBaseInfo.productName);
        }
        // mABParams must be non-null here, since toJson is called on it directly; parseAdBaseInfo
        // always assigns it. It is written as a string, the same form the parser re-parses with
        // new JSONObject.
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 174), adBaseInfo.mABParams.toJson().toString());
        if ((adBaseInfo.showUrl != null) && (!adBaseInfo.showUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 100), adBaseInfo.showUrl);
        }
        if ((adBaseInfo.clickUrl != null) && (!adBaseInfo.clickUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 175), adBaseInfo.clickUrl);
        }
        if ((adBaseInfo.convUrl != null) && (!adBaseInfo.convUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 131), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 52), adBaseInfo.adAttributeType);
        }
        // The H5 config is written without a check, unlike the optional numeric and string fields
        // above.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 149), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 125), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 102), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 164), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), adBaseInfo.industryFirstLevelId);
        }
        // Booleans follow the same skip-default rule: only true is written, so false leaves the
        // key absent.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 208), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 36), adBaseInfo.enableClientProofreadTime);
        }
        // When the caller passed a non-null target, this is that same instance, now holding the
        // added keys.
        return jsonObject;
    }
}
