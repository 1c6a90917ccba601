/*
 * Converts an AdInfo to and from a JSONObject for the JsonParser interface: parseJson and toJson
 * cast the model to AdInfo and hand off to two private static helpers. Reading builds a fresh
 * child model for each nested object and lets it parse its own sub-object. Scalar fields are
 * copied with org.json's opt getters, so a missing key yields a default value rather than an
 * exception. Writing goes the other way through JsonUtils: it puts nested models without checking
 * them, but leaves out any scalar that holds 0, false, null or an empty string. Every key is
 * produced at run time by a StringDecoder or StringCodec decode call rather than written as a
 * literal.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import strings.decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields and keeps no state between calls, so one instance can serve any number of models.
 */
public final class AdInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model that is not an AdInfo throws ClassCastException here. A null json is allowed:
        // the helper then returns without touching the model.
        parseAdInfo((AdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // With a null json a new object is created and returned. Otherwise the keys are added to
        // the caller's object, and that same instance is returned.
        return buildAdInfoJson((AdInfo) jsonModel, json);
    }

    /**
     * Replaces rather than merges. Every nested model gets a new instance and every scalar gets
     * either the parsed value or its default, so whatever adInfo held before is overwritten.
     */
    private static void parseAdInfo(AdInfo adInfo, JSONObject json) {
        // A null source leaves adInfo exactly as it was, including any nested models from an
        // earlier parse.
        if (json == null) {
            return;
        }
        // Each child is attached before it parses. So adInfo.adBaseInfo and its siblings are
        // non-null after this method even when the key is absent and optJSONObject passes the
        // child null.
        AdInfo.AdBaseInfo adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo = adBaseInfo;
        adBaseInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 22)));
        AdInfo.AdvertiserInfo advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo = advertiserInfo;
        advertiserInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 30)));
        AdInfo.AdConversionInfo adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo = adConversionInfo;
        adConversionInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 65)));
        AdInfo.AdMaterialInfo adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo = adMaterialInfo;
        adMaterialInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 181)));
        // Always replaced with a new list. An absent key or a non-array value therefore leaves an
        // empty list, not null and not stale entries from an earlier parse.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray trackInfoArray = json.optJSONArray(StringCodec.decode(new byte[0], 232));
        if (trackInfoArray != null) {
            for (int i = 0; i < trackInfoArray.length(); i++) {
                BaseResponseModel trackInfo = new AdInfo.AdTrackInfo();
                // optJSONObject(i) gives null for an entry that is not a JSON object. Such an
                // entry still becomes a track info and is still added, so the list length always
                // equals the array length.
                trackInfo.parseJson(trackInfoArray.optJSONObject(i));
                ((List) adInfo.adTrackInfoList).add((Object) trackInfo);
            }
        }
        AdInfo.DownloadSafeInfo downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo = downloadSafeInfo;
        downloadSafeInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 254)));
        AdInfo.UnDownloadConf unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf = unDownloadConf;
        unDownloadConf.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 165)));
        // optInt and optLong return 0 for a missing key and the optBoolean calls below return
        // false. A value stored as a numeric string is coerced by org.json rather than rejected.
        adInfo.status = json.optInt(StringCodec.decode(new byte[0], 90));
        adInfo.progress = json.optInt(StringCodec.decode(new byte[0], 40));
        adInfo.soFarBytes = json.optLong(StringCodec.decode(new byte[0], 127));
        adInfo.totalBytes = json.optLong(StringDecoder.decode(new byte[0], 36));
        adInfo.downloadFilePath = json.optString(StringCodec.decode(new byte[0], 71));
        // Some org.json implementations return a JSON null as the text "null". This check turns
        // that, and also a genuine string value "null", into an empty string; an absent key
        // already gives the empty string.
        if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
            adInfo.downloadFilePath = "";
        }
        adInfo.downloadId = json.optString(StringCodec.decode(new byte[0], 229));
        // Same null-text handling as for downloadFilePath.
        if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
            adInfo.downloadId = "";
        }
        adInfo.mStartDownloadTime = json.optLong(StringDecoder.decode(new byte[0], 16));
        adInfo.isAllowVideoAutoPlay = json.optBoolean(StringCodec.decode(new byte[0], 214));
        adInfo.ksUaPattern = json.optBoolean(StringDecoder.decode(new byte[0], 11));
        adInfo.unionMark = json.optBoolean(StringCodec.decode(new byte[0], 25));
        AdInfo.AdPreloadInfo adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo = adPreloadInfo;
        adPreloadInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 117)));
        AdInfo.AdSplashInfo adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo = adSplashInfo;
        adSplashInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 121)));
        AdInfo.AdBannerInfo adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adBannerInfo = adBannerInfo;
        adBannerInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 206)));
        AdInfo.AdDrawInfo adDrawInfo = new AdInfo.AdDrawInfo();
        adInfo.adDrawInfo = adDrawInfo;
        adDrawInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 100)));
        AdStyleInfo adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo = adStyleInfo;
        adStyleInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 195)));
        // adStyleInfo and adStyleInfo2 share a type but are read from separate keys into separate
        // instances, so changing one never affects the other.
        AdStyleInfo adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2 = adStyleInfo2;
        adStyleInfo2.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 60)));
        AdInfo.AdAggregateInfo adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo = adAggregateInfo;
        adAggregateInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 1)));
        AdInfo.AdRewardInfo adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo = adRewardInfo;
        adRewardInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 190)));
        adInfo.serverExt = json.optString(StringCodec.decode(new byte[0], 17));
        // Same null-text handling; after this step serverExt is either real content or empty.
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = "";
        }
        AdInfo.AdStyleConfInfo adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo = adStyleConfInfo;
        adStyleConfInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 52)));
        AdInfo.FullScreenVideoInfo fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo = fullScreenVideoInfo;
        fullScreenVideoInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 176)));
        AdInfo.AdFeedInfo adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo = adFeedInfo;
        adFeedInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 247)));
        AdInfo.AdInsertScreenInfo adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo = adInsertScreenInfo;
        adInsertScreenInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 55)));
        AdProductInfo adProductInfo = new AdProductInfo();
        adInfo.adProductInfo = adProductInfo;
        adProductInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 252)));
        // A plain int read between the nested models. A missing key gives 0, which the writer also
        // treats as unset.
        adInfo.ocpcActionType = json.optInt(StringCodec.decode(new byte[0], 244));
        AdMatrixInfo adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo = adMatrixInfo;
        adMatrixInfo.parseJson(json.optJSONObject(StringCodec.decode(new byte[0], 53)));
        adInfo.trace = json.optString(StringDecoder.decode(new byte[0], 181));
        // After this step none of the four string fields read here holds the text "null".
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = "";
        }
    }

    /**
     * Writes fields in the same order the reader uses. The order only affects the order of
     * insertion into json, not which keys end up present.
     */
    private static JSONObject buildAdInfoJson(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Nested models go to putModel with no null check here. This means the model fields are
        // passed on even on an AdInfo that was never parsed, and handling of a null value is left
        // to JsonUtils.
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 114), adInfo.adBaseInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 101), adInfo.advertiserInfo);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 36), adInfo.adConversionInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 131), adInfo.adMaterialInfo);
        // The whole track list is passed to putValue as one value rather than model by model.
        JsonUtils.putValue(json, StringCodec.decode(new byte[0], 189), adInfo.adTrackInfoList);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 205), adInfo.downloadSafeInfo);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 226), adInfo.unDownloadConf);
        int status = adInfo.status;
        // Zero counts as unset. For example, status 0 writes no key, and reading such an object
        // back gives 0 again through optInt's default.
        if (status != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 236), status);
        }
        int progress = adInfo.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 46), progress);
        }
        long soFarBytes = adInfo.soFarBytes;
        // The long counters follow the same rule: a value of 0 means the key is left out.
        if (soFarBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 129), soFarBytes);
        }
        long totalBytes = adInfo.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 26), totalBytes);
        }
        String downloadFilePath = adInfo.downloadFilePath;
        // Skips both null and the empty string, so this key appears only when there is a real
        // path. An empty value read back becomes "" through optString's default.
        if (downloadFilePath != null && !downloadFilePath.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 127), adInfo.downloadFilePath);
        }
        String downloadId = adInfo.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 153), adInfo.downloadId);
        }
        long startDownloadTime = adInfo.mStartDownloadTime;
        // A start time of 0 is omitted like the other zero longs.
        if (startDownloadTime != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 152), startDownloadTime);
        }
        boolean allowVideoAutoPlay = adInfo.isAllowVideoAutoPlay;
        // Booleans are written only when true; false is left to the reader's optBoolean default.
        // For example, isAllowVideoAutoPlay false produces no key.
        if (allowVideoAutoPlay) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 93), allowVideoAutoPlay);
        }
        boolean ksUaPattern = adInfo.ksUaPattern;
        if (ksUaPattern) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 115), ksUaPattern);
        }
        boolean unionMark = adInfo.unionMark;
        if (unionMark) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 208), unionMark);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 52), adInfo.adPreloadInfo);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 161), adInfo.adSplashInfo);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 204), adInfo.adBannerInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 187), adInfo.adDrawInfo);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 61), adInfo.adStyleInfo);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 9), adInfo.adStyleInfo2);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 233), adInfo.adAggregateInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 178), adInfo.adRewardInfo);
        String serverExt = adInfo.serverExt;
        // Same null-or-empty rule as for downloadFilePath.
        if (serverExt != null && !serverExt.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 187), adInfo.serverExt);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 87), adInfo.adStyleConfInfo);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 237), adInfo.fullScreenVideoInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 204), adInfo.adFeedInfo);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 140), adInfo.adInsertScreenInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 92), adInfo.adProductInfo);
        int ocpcActionType = adInfo.ocpcActionType;
        // As with the other ints, 0 means no key is written.
        if (ocpcActionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 111), ocpcActionType);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 219), adInfo.adMatrixInfo);
        String trace = adInfo.trace;
        // The last string field follows the same rule, so a fresh AdInfo writes no scalar keys at
        // all, only the nested model entries.
        if (trace != null && !trace.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 96), adInfo.trace);
        }
        return json;
    }
}
