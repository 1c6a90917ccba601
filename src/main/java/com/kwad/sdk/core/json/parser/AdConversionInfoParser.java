/*
 * Maps an AdInfo.AdConversionInfo to and from org.json objects through the JsonParser interface:
 * parseJson and toJson only cast the model and hand it to the private static workers. Each JSON
 * key comes from a StringUtil or StringDecoder decode call at runtime rather than a literal.
 * Reading reassigns every field through opt* lookups. Writing leaves out strings that are null or
 * empty, numbers that are zero and booleans that are false, except for a few timing fields, the
 * deeplink list and the nested models, which are always emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.stringcodec.text.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringdecoder.runtime.support.codec.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing a model that is not an AdInfo.AdConversionInfo fails here with a
        // ClassCastException.
        parseConversionInfo((AdInfo.AdConversionInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdConversionInfo) model, json);
    }

    // A JSON null read as a string is stored as an empty string.
    private static void parseConversionInfo(AdInfo.AdConversionInfo info, JSONObject json) {
        // With a null json nothing is read and the model keeps its current values; otherwise every
        // field below is reassigned, and a missing key gives the opt* fallback (empty string, 0 or
        // false) unless a fallback is passed explicitly.
        if (json != null) {
            info.h5Url = json.optString(StringDecoder.decode(new byte[]{}, 148));
            // The check compares text, so a real string value whose text is null is emptied as
            // well, not only a JSON null.
            if (JSONObject.NULL.toString().equals(info.h5Url)) {
                info.h5Url = "";
            }

            info.h5Type = json.optInt(StringUtil.decode(new byte[]{}, 123));
            info.deeplinkUrl = json.optString(StringUtil.decode(new byte[]{}, 19));
            if (JSONObject.NULL.toString().equals(info.deeplinkUrl)) {
                info.deeplinkUrl = "";
            }

            // A fresh list replaces any earlier one, so parsing twice does not pile up items, and
            // a missing or non-array value leaves the list empty rather than null.
            info.deeplinkConf = new ArrayList();
            JSONArray array = json.optJSONArray(StringUtil.decode(new byte[]{}, 154));
            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    AdInfo.AdConversionInfo.DeeplinkItemInfo item = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                    // optJSONObject gives null for an element that is not an object, but an item
                    // is still created and added, so the list holds one entry per array element.
                    item.parseJson(array.optJSONObject(i));
                    info.deeplinkConf.add(item);
                }
            }

            info.deeplinkExtra = json.optString(StringDecoder.decode(new byte[]{}, 144));
            if (JSONObject.NULL.toString().equals(info.deeplinkExtra)) {
                info.deeplinkExtra = "";
            }

            info.adExt = json.optString(StringDecoder.decode(new byte[]{}, 59));
            if (JSONObject.NULL.toString().equals(info.adExt)) {
                info.adExt = "";
            }

            info.appSecondConfirmationSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 227));
            info.h5SecondConfirmationSwitch = json.optBoolean(StringUtil.decode(new byte[]{}, 94));
            info.appDownloadUrl = json.optString(StringDecoder.decode(new byte[]{}, 7));
            if (JSONObject.NULL.toString().equals(info.appDownloadUrl)) {
                info.appDownloadUrl = "";
            }

            info.marketUrl = json.optString(StringUtil.decode(new byte[]{}, 153));
            if (JSONObject.NULL.toString().equals(info.marketUrl)) {
                info.marketUrl = "";
            }

            info.supportThirdDownload = json.optInt(StringDecoder.decode(new byte[]{}, 57));
            // The fallback comes from parsing a decoded string with new Integer. It is evaluated
            // even when the key is present, and it throws NumberFormatException if that string is
            // not a decimal integer.
            info.retryH5TimeStep = json.optInt(StringDecoder.decode(new byte[]{}, 139), new Integer(StringUtil.decode(new byte[]{}, 120)).intValue());
            info.playableUrl = json.optString(StringUtil.decode(new byte[]{}, 139));
            if (JSONObject.NULL.toString().equals(info.playableUrl)) {
                info.playableUrl = "";
            }

            // A new nested model is built on every parse even when the sub-object is absent, so
            // after a non-null json this field is never null; the same holds for smallAppJumpInfo
            // below.
            info.playableStyleInfo = new AdInfo.PlayableStyleInfo();
            info.playableStyleInfo.parseJson(json.optJSONObject(StringUtil.decode(new byte[]{}, 74)));
            info.liveServiceToken = json.optString(StringUtil.decode(new byte[]{}, 107));
            if (JSONObject.NULL.toString().equals(info.liveServiceToken)) {
                info.liveServiceToken = "";
            }

            info.liveVisitorId = json.optLong(StringUtil.decode(new byte[]{}, 179));
            info.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
            info.smallAppJumpInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 208)));
            info.webUriSourceType = json.optInt(StringUtil.decode(new byte[]{}, 170));
            info.callbackUrl = json.optString(StringUtil.decode(new byte[]{}, 43));
            if (JSONObject.NULL.toString().equals(info.callbackUrl)) {
                info.callbackUrl = "";
            }

            info.callbackUrlInfo = json.optString(StringDecoder.decode(new byte[]{}, 219));
            if (JSONObject.NULL.toString().equals(info.callbackUrlInfo)) {
                info.callbackUrlInfo = "";
            }

            info.blockCallbackIfSpam = json.optBoolean(StringUtil.decode(new byte[]{}, 56));
            info.needDeeplinkReplaceAdapta = json.optBoolean(StringDecoder.decode(new byte[]{}, 239));
            info.interceptH5JumpAppMkt = json.optBoolean(StringUtil.decode(new byte[]{}, 112));
            // These three int timeouts use the same eager, decoded fallback pattern as
            // retryH5TimeStep.
            info.interceptH5JumpTimeOut = json.optInt(StringUtil.decode(new byte[]{}, 125), new Integer(StringDecoder.decode(new byte[]{}, 94)).intValue());
            info.h5DeeplinkLimitedTimeMs = json.optInt(StringDecoder.decode(new byte[]{}, 26), new Integer(StringUtil.decode(new byte[]{}, 170)).intValue());
            info.playableDeeplinkLimitedTimeMs = json.optInt(StringDecoder.decode(new byte[]{}, 174), new Integer(StringDecoder.decode(new byte[]{}, 239)).intValue());
            info.isSupportKeepPlaying = json.optBoolean(StringUtil.decode(new byte[]{}, 220));
            // The long fallback is parsed with new Long in the same eager way and fails the same
            // way on non-numeric text.
            info.keepPlayingBackOffTime = json.optLong(StringDecoder.decode(new byte[]{}, 167), new Long(StringDecoder.decode(new byte[]{}, 85)).longValue());
        }
    }

    private static JSONObject toJson(AdInfo.AdConversionInfo info, JSONObject json) {
        // When the caller supplies an object, fields are added to it and that same instance is
        // returned, so the caller's object is changed.
        if (json == null) {
            json = new JSONObject();
        }

        // Strings are written only when non-empty; an absent key is read by optString as an empty
        // string anyway.
        if (info.h5Url != null && !info.h5Url.equals("")) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 111), info.h5Url);
        }

        // Zero ints and false booleans are skipped in the same way, matching the optInt and
        // optBoolean fallbacks.
        if (info.h5Type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), info.h5Type);
        }

        if (info.deeplinkUrl != null && !info.deeplinkUrl.equals("")) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 61), info.deeplinkUrl);
        }

        // The deeplink list is handed over with no null or empty check.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 18), info.deeplinkConf);
        if (info.deeplinkExtra != null && !info.deeplinkExtra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), info.deeplinkExtra);
        }

        if (info.adExt != null && !info.adExt.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 188), info.adExt);
        }

        if (info.appSecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 136), info.appSecondConfirmationSwitch);
        }

        if (info.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 163), info.h5SecondConfirmationSwitch);
        }

        if (info.appDownloadUrl != null && !info.appDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 60), info.appDownloadUrl);
        }

        if (info.marketUrl != null && !info.marketUrl.equals("")) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 188), info.marketUrl);
        }

        if (info.supportThirdDownload != 0) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 231), info.supportThirdDownload);
        }

        // This int is written unconditionally, unlike the others, because parsing gives it a
        // decoded fallback rather than 0, and omitting a zero would let a later read replace it
        // with that fallback.
        JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 251), info.retryH5TimeStep);
        if (info.playableUrl != null && !info.playableUrl.equals("")) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 31), info.playableUrl);
        }

        // Both nested models are always passed to putModel, whatever their state.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 143), info.playableStyleInfo);
        if (info.liveServiceToken != null && !info.liveServiceToken.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72), info.liveServiceToken);
        }

        // The visitor id is skipped at 0L, which is also what optLong returns for a missing key.
        if (info.liveVisitorId != 0L) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 2), info.liveVisitorId);
        }

        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 220), info.smallAppJumpInfo);
        if (info.webUriSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), info.webUriSourceType);
        }

        if (info.callbackUrl != null && !info.callbackUrl.equals("")) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 168), info.callbackUrl);
        }

        if (info.callbackUrlInfo != null && !info.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 62), info.callbackUrlInfo);
        }

        if (info.blockCallbackIfSpam) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 122), info.blockCallbackIfSpam);
        }

        if (info.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 163), info.needDeeplinkReplaceAdapta);
        }

        if (info.interceptH5JumpAppMkt) {
            JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 139), info.interceptH5JumpAppMkt);
        }

        // The three timeouts and keepPlayingBackOffTime are always written, for the same reason as
        // retryH5TimeStep.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), info.interceptH5JumpTimeOut);
        JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 248), info.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), info.playableDeeplinkLimitedTimeMs);
        if (info.isSupportKeepPlaying) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), info.isSupportKeepPlaying);
        }

        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), info.keepPlayingBackOffTime);
        return json;
    }
}
