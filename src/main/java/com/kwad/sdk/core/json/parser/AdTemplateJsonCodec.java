/*
 * Converts an ad template model to and from a JSON object, field by field, for the shared JSON
 * parser interface. The two public overrides cast the generic model to AdTemplate and hand off to
 * a private reader or writer. The reader fills every field from the JSON, falling back to zero,
 * false, empty string or a per-field default when a key is absent, and rebuilds the nested models
 * and the ad info list as new objects. The writer skips most zero, false and empty values but
 * always writes the nested models, the list and the fields whose read default is not zero or
 * false, so a write followed by a read gives the same values back.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.protect.runtime.codec.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of models and threads; every field key is
 * obtained at the call site from a decode helper rather than a constant.
 */
public final class AdTemplateJsonCodec implements JsonParser {
    /**
     * Overwrites the model's fields in place; a null JSON object returns at once and leaves every
     * field of the model as it was, including lists and nested models.
     */
    private static void readFromJson(AdTemplate adTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString yields an empty string when the key is missing, but a JSON null value comes
        // back as the text "null", which the next check turns into an empty string.
        adTemplate.mOriginJString = jSONObject.optString(StringUtil.decode(new byte[]{}, 252));
        // Because the check compares text, a real string value "null" is also replaced with an
        // empty string; the same pattern follows every optString read below.
        if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = "";
        }
        // optLong and optInt return 0 when the key is missing or the value cannot be read as a
        // number, which matches the writer leaving zero values out.
        adTemplate.posId = jSONObject.optLong(StringUtil.decode(new byte[]{}, 177));
        adTemplate.adStyle = jSONObject.optInt(StringUtil.decode(new byte[]{}, 58));
        adTemplate.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 224));
        adTemplate.subType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 255));
        adTemplate.defaultType = jSONObject.optInt(StringUtil.decode(new byte[]{}, 121));
        adTemplate.contentType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 244));
        // The list is always replaced, so ads from an earlier parse never carry over; with no
        // array in the JSON the model ends up with an empty list, not null.
        adTemplate.adInfoList = new ArrayList();
        // An AdInfo is created and appended for every array slot, so list order and size follow
        // the JSON array exactly; a slot that is not an object passes null to AdInfo.parseJson.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringUtil.decode(new byte[]{}, 158));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo adInfo = new AdInfo();
                adInfo.parseJson(optJSONArray.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        adTemplate.impAdExtra = jSONObject.optString(StringUtil.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = jSONObject.optLong(StringUtil.decode(new byte[]{}, 19));
        adTemplate.mIsFromContent = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 232));
        adTemplate.extra = jSONObject.optString(StringUtil.decode(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 52));
        // Each nested model gets a fresh instance before its parseJson runs, so this method never
        // leaves these fields null even when the sub-object is missing.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene.parseJson(jSONObject.optJSONObject(StringUtil.decode(new byte[]{}, 168)));
        adTemplate.realShowType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 180));
        adTemplate.mInitVoiceStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 105));
        adTemplate.mMediaPlayerType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 192));
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 238)));
        // This default is the decoded string parsed with the Long constructor, which throws
        // NumberFormatException if the text is not a whole number; the key is always written on
        // output, so a stored 0 is never swapped for this default.
        adTemplate.mOutClickTimeParam = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 145), new Long(StringDecoder.decode(new byte[]{}, 40)).longValue());
        // Same pattern as the previous field, and its key is likewise always written, keeping a
        // stored 0 from being replaced by the parsed default.
        adTemplate.mVisibleTimeParam = jSONObject.optLong(StringUtil.decode(new byte[]{}, 148), new Long(StringUtil.decode(new byte[]{}, 210)).longValue());
        adTemplate.mIsLeftSlipStatus = jSONObject.optInt(StringUtil.decode(new byte[]{}, 87));
        adTemplate.mPhotoResponseType = jSONObject.optInt(StringUtil.decode(new byte[]{}, 47));
        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo.parseJson(jSONObject.optJSONObject(StringUtil.decode(new byte[]{}, 193)));
        // The Boolean constructor yields true only when the decoded text equals "true" ignoring
        // case, otherwise false; the writer always emits this key so a stored false survives a
        // round trip.
        adTemplate.mIsForceJumpLandingPage = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 202), new Boolean(StringDecoder.decode(new byte[]{}, 183)).booleanValue());
        adTemplate.mIsAudioEnable = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 201));
        adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 72));
        adTemplate.isWebViewDownload = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 86));
        adTemplate.watched = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 159));
        adTemplate.swipeAngle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 58));
        adTemplate.converted = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 33));
        // Uses the same string-to-Boolean default as the landing-page flag, and the writer also
        // emits this field unconditionally for the same reason.
        adTemplate.fromCache = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 114), new Boolean(StringDecoder.decode(new byte[]{}, 170)).booleanValue());
        adTemplate.requestStartTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 196));
        adTemplate.loadDataTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 244));
        adTemplate.showStartTime = jSONObject.optLong(StringUtil.decode(new byte[]{}, 128));
        adTemplate.addStartTime = jSONObject.optLong(StringUtil.decode(new byte[]{}, 211));
        adTemplate.showTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 190));
        adTemplate.notNetworkRequest = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 110));
        adTemplate.downloadDuration = jSONObject.optLong(StringUtil.decode(new byte[]{}, 26));
        adTemplate.adLoadTotalTime = jSONObject.optLong(StringUtil.decode(new byte[]{}, 190));
        adTemplate.adShowStartTimeStamp = jSONObject.optLong(StringUtil.decode(new byte[]{}, 221));
        // Status info and the video pre-cache config are rebuilt the same way as the scene, player
        // status and page info above.
        adTemplate.mAdStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 234)));
        adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringUtil.decode(new byte[]{}, 249)));
        adTemplate.isNativeRewardPreview = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 138));
        adTemplate.mInstallApkFromSDK = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 128));
        adTemplate.mInstallApkFormUser = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 243));
        adTemplate.mClickOpenAppStore = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 58));
        adTemplate.mDataLoadTraceElement = jSONObject.optString(StringDecoder.decode(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
            adTemplate.mDataLoadTraceElement = "";
        }
        adTemplate.mDataCacheTraceElement = jSONObject.optString(StringDecoder.decode(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
            adTemplate.mDataCacheTraceElement = "";
        }
        // Integer parsing of the decoded default throws NumberFormatException on text that is not
        // a whole number; the writer always emits this key, so the default applies only to JSON
        // that lacks it.
        adTemplate.downLoadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 109), new Integer(StringUtil.decode(new byte[]{}, 196)).intValue());
    }

    /**
     * Writes into the caller's object when one is given, adding keys to whatever it already holds,
     * and returns that same object; otherwise it builds and returns a new one.
     */
    private static JSONObject writeToJson(AdTemplate adTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adTemplate.mOriginJString;
        // Strings are written only when non-null and non-empty, so both null and "" come back as
        // "" on the next read.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 254), adTemplate.mOriginJString);
        }
        // Zero-valued numbers are left out; the reader's optLong and optInt restore them as 0, so
        // dropping them loses nothing.
        if (adTemplate.posId != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 124), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 96), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 205), adTemplate.type);
        }
        if (adTemplate.subType != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 20), adTemplate.subType);
        }
        if (adTemplate.defaultType != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 125), adTemplate.defaultType);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 11), adTemplate.contentType);
        }
        // The ad info list is always handed to JsonUtils, even when empty or null, unlike the
        // scalar fields around it.
        JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 75), adTemplate.adInfoList);
        String str2 = adTemplate.impAdExtra;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 101), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 170), adTemplate.llsid);
        }
        // Booleans with a false read default are written only when true, since a missing key reads
        // back as false.
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 70), adTemplate.mIsFromContent);
        }
        String str3 = adTemplate.extra;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), adTemplate.extra);
        }
        String str4 = adTemplate.mUniqueId;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 126), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 137), adTemplate.mBidEcpm);
        }
        // Nested models go through putModel unconditionally, which pairs with the reader always
        // creating a new instance for each of them.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 134), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 196), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 91), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 70), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(jSONObject, StringUtil.decode(new byte[]{}, 231), adTemplate.mVideoPlayerStatus);
        // Written without a zero check because the reader's default for this key is not 0;
        // skipping a zero here would make it read back as that default.
        JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 175), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 187), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 12), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 109), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(jSONObject, StringUtil.decode(new byte[]{}, 187), adTemplate.mPageInfo);
        // Always written for the same round-trip reason: a missing key would read back as the
        // decoded Boolean default instead of false.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 224), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 36), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 13), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 102), adTemplate.watched);
        }
        if (adTemplate.swipeAngle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 223), adTemplate.swipeAngle);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 191), adTemplate.converted);
        }
        // Always written because its read default comes from a decoded string rather than plain
        // false.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 207), adTemplate.fromCache);
        // The timing values below follow the zero-skip rule and read back as 0 when absent.
        if (adTemplate.requestStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 78), adTemplate.requestStartTime);
        }
        if (adTemplate.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 42), adTemplate.loadDataTime);
        }
        if (adTemplate.showStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 85), adTemplate.showStartTime);
        }
        if (adTemplate.addStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 169), adTemplate.addStartTime);
        }
        if (adTemplate.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 26), adTemplate.showTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 121), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 155), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 237), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 2), adTemplate.adShowStartTimeStamp);
        }
        // Status info and the pre-cache config use putModel without a null check, matching the
        // reader always setting them.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 9), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(jSONObject, StringUtil.decode(new byte[]{}, 83), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 84), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 153), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 189), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 192), adTemplate.mClickOpenAppStore);
        }
        String str5 = adTemplate.mDataLoadTraceElement;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 105), adTemplate.mDataLoadTraceElement);
        }
        String str6 = adTemplate.mDataCacheTraceElement;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 255), adTemplate.mDataCacheTraceElement);
        }
        // Written even when 0, because the reader substitutes a parsed default whenever this key
        // is missing.
        JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 188), adTemplate.downLoadType);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Casting to AdTemplate throws ClassCastException if the parser is given any other
        // JsonModel type.
        readFromJson((AdTemplate) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        // Returns whatever the writer returns: the passed object when it is non-null, otherwise a
        // newly created one, with the same cast rule as parsing.
        return writeToJson((AdTemplate) model, jSONObject);
    }
}
