/*
 * Copies an ad's download-safety details between a JSON object and an AdInfo.DownloadSafeInfo
 * model, in both directions, through the JsonParser interface. parseJson and toJson only cast the
 * model and hand it to a private static helper, so the converter holds no state and one instance
 * can serve any number of models. Reading fills each field from an optional lookup and turns
 * absent or JSON-null text into empty strings. Writing leaves out empty strings, a zero size and
 * false switches, except two switches and the compliance block, which are always passed on.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class DownloadSafeInfoConverter implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel,
                                final JSONObject jsonObject) {
        // Passing a model that is not a DownloadSafeInfo throws ClassCastException here, before
        // any field is touched.
        parseDownloadSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel,
                                   final JSONObject jsonObject) {
        // Returns the object it was given once it has been filled in, or a fresh one when it was
        // null.
        return toDownloadSafeInfoJson((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    private static void parseDownloadSafeInfo(final AdInfo.DownloadSafeInfo target,
                                              final JSONObject jsonObject) {
        // A null source leaves every field of the target as it was, rather than resetting it.
        if (jsonObject == null) {
            return;
        }
        // optString gives an empty string for a missing key and the text "null" for a JSON null.
        // The check below folds that text to "", so a stored value of exactly "null" also becomes
        // empty. Every text field that follows uses the same pattern.
        target.permissionInfo = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(target.permissionInfo)) {
            target.permissionInfo = "";
        }
        target.appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(target.appName)) {
            target.appName = "";
        }
        target.corporationName = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(target.corporationName)) {
            target.corporationName = "";
        }
        // A missing or unparseable size reads as 0, which toJson later treats as no size and
        // leaves out.
        target.packageSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 21));
        target.appVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(target.appVersion)) {
            target.appVersion = "";
        }
        target.appPrivacyUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(target.appPrivacyUrl)) {
            target.appPrivacyUrl = "";
        }
        target.appPermissionInfoUrl = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(target.appPermissionInfoUrl)) {
            target.appPermissionInfoUrl = "";
        }
        target.introductionInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(target.introductionInfo)) {
            target.introductionInfo = "";
        }
        target.introductionInfoUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(target.introductionInfoUrl)) {
            target.introductionInfoUrl = "";
        }
        // Both pop-up switches fall back to false when their key is absent.
        target.secWindowPopNoWifiSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 138));
        target.secWindowPopSwitch = jsonObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 99));
        // Unlike the plain switches, this one falls back to a default built from a string: new
        // Boolean gives true only when that string equals "true" ignoring case, and false
        // otherwise. webPageTipbarSwitch below does the same.
        target.downloadPauseEnable =
                jsonObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 225),
                        new Boolean(StringDecoder.decode(new byte[]{}, 242)).booleanValue());
        target.windowPopUrl = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(target.windowPopUrl)) {
            target.windowPopUrl = "";
        }
        target.webPageTipbarSwitch =
                jsonObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 217),
                        new Boolean(ByteStringDecoder.decode(new byte[]{}, 71)).booleanValue());
        target.webPageTipbarText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(target.webPageTipbarText)) {
            target.webPageTipbarText = "";
        }
        target.autoDownloadUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(target.autoDownloadUrl)) {
            target.autoDownloadUrl = "";
        }

        // A new ComplianceInfo is created on every parse and replaces any earlier one. It receives
        // whatever optJSONObject returns, which is null when the key is missing or does not hold
        // an object.
        target.complianceInfo = new AdInfo.ComplianceInfo();
        target.complianceInfo.parseJson(jsonObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 1)));
        target.recordNumber = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(target.recordNumber)) {
            target.recordNumber = "";
        }
    }

    private static JSONObject toDownloadSafeInfoJson(final AdInfo.DownloadSafeInfo target,
                                                     JSONObject jsonObject) {
        // A null argument is replaced with a new object, so the method never returns null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty text fields are left out rather than written as empty strings. Every text
        // field below follows this rule.
        if (target.permissionInfo != null && !target.permissionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 198), target.permissionInfo);
        }
        if (target.appName != null && !target.appName.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 180), target.appName);
        }
        if (target.corporationName != null && !target.corporationName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 209), target.corporationName);
        }
        // A size of 0 is omitted, which matches the 0 that parsing produces for a missing key.
        if (target.packageSize != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 151), target.packageSize);
        }
        if (target.appVersion != null && !target.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 160), target.appVersion);
        }
        if (target.appPrivacyUrl != null && !target.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 142), target.appPrivacyUrl);
        }
        if (target.appPermissionInfoUrl != null && !target.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174), target.appPermissionInfoUrl);
        }
        if (target.introductionInfo != null && !target.introductionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 182), target.introductionInfo);
        }
        if (target.introductionInfoUrl != null && !target.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 142), target.introductionInfoUrl);
        }
        // False switches are omitted, since parsing reads an absent key as false for these two.
        if (target.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 251), target.secWindowPopNoWifiSwitch);
        }
        if (target.secWindowPopSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 247), target.secWindowPopSwitch);
        }

        // Written even when false, unlike the two switches above; webPageTipbarSwitch below is
        // written unconditionally too.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 157), target.downloadPauseEnable);
        if (target.windowPopUrl != null && !target.windowPopUrl.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 170), target.windowPopUrl);
        }
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 185), target.webPageTipbarSwitch);
        if (target.webPageTipbarText != null && !target.webPageTipbarText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 46), target.webPageTipbarText);
        }
        if (target.autoDownloadUrl != null && !target.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 94), target.autoDownloadUrl);
        }
        // The compliance block goes to putModel whether or not it is null; what happens for a null
        // model depends on JsonUtils.
        JsonUtils.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 74), target.complianceInfo);
        if (target.recordNumber != null && !target.recordNumber.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 140), target.recordNumber);
        }
        return jsonObject;
    }
}
