/*
 * Maps an ApkDownloadInfo to and from a JSONObject through the JsonParser pair, where the public
 * methods cast the model and delegate to private static fromJson and toJson. fromJson fills six
 * text fields and three numeric or boolean ones from keys built by decoding calls. toJson writes
 * only the fields that hold non-default values. Both directions change the model or the supplied
 * object in place and share no other state.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.download.model.ApkDownloadInfo;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class AdPackageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((ApkDownloadInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ApkDownloadInfo) model, jsonObject);
    }

    private static void fromJson(ApkDownloadInfo apkDownloadInfo, JSONObject jsonObject) {
        // A null object leaves every field as it was. A non-null object overwrites all nine
        // fields, with absent keys reading as empty text, 0 or false.
        if (jsonObject == null) {
            return;
        }
        apkDownloadInfo.appId = jsonObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 147));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appId)) {
            apkDownloadInfo.appId = "";
        }
        apkDownloadInfo.appName = jsonObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 201));
        // The same null-text check follows each optString, so a value stored as the literal text
        // null also ends up empty.
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appName)) {
            apkDownloadInfo.appName = "";
        }
        apkDownloadInfo.appIconUrl = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appIconUrl)) {
            apkDownloadInfo.appIconUrl = "";
        }
        apkDownloadInfo.packageUrl = jsonObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.packageUrl)) {
            apkDownloadInfo.packageUrl = "";
        }
        apkDownloadInfo.version = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.version)) {
            apkDownloadInfo.version = "";
        }
        apkDownloadInfo.md5 = jsonObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.md5)) {
            apkDownloadInfo.md5 = "";
        }
        // optInt converts a numeric string, so a value of "3" under the key yields 3; anything
        // that cannot be converted yields 0.
        apkDownloadInfo.loadType = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 0));
        apkDownloadInfo.packageType = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 157));
        apkDownloadInfo.autoInstall = jsonObject.optBoolean(lerq.oOOOoOOO(new byte[]{}, 80));
    }

    private static JSONObject toJson(ApkDownloadInfo apkDownloadInfo, JSONObject jsonObject) {
        // When the caller passes an object, its existing entries stay and these keys are added or
        // overwritten; otherwise a fresh object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String appId = apkDownloadInfo.appId;
        // Empty and null text are both skipped, which matches fromJson turning absent or null
        // values into empty text.
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 45), apkDownloadInfo.appId);
        }
        String appName = apkDownloadInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 83), apkDownloadInfo.appName);
        }
        String appIconUrl = apkDownloadInfo.appIconUrl;
        if (appIconUrl != null && !appIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 174), apkDownloadInfo.appIconUrl);
        }
        String packageUrl = apkDownloadInfo.packageUrl;
        if (packageUrl != null && !packageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 186), apkDownloadInfo.packageUrl);
        }
        String version = apkDownloadInfo.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 166), apkDownloadInfo.version);
        }
        String md5 = apkDownloadInfo.md5;
        if (md5 != null && !md5.equals("")) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 40), apkDownloadInfo.md5);
        }
        // Zero and false count as unset: a loadType of 0 writes nothing, just as fromJson reads an
        // absent key as 0.
        if (apkDownloadInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 10), apkDownloadInfo.loadType);
        }
        if (apkDownloadInfo.packageType != 0) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 188), apkDownloadInfo.packageType);
        }
        if (apkDownloadInfo.autoInstall) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 126), apkDownloadInfo.autoInstall);
        }
        // Returns the same instance it filled, either the caller's or the new one.
        return jsonObject;
    }
}
