/*
 * Converts an ApkInfoHandler.ApkDownloadInfo model to and from a JSONObject, one field at a time.
 * parseJson casts the generic model and passes it to parseFields. parseFields reads each key with
 * the opt getters, so an absent key becomes 0, false or an empty string. toJson casts the model
 * and passes it to writeFields, which writes only fields holding a non-default value, into the
 * given object or a new one. Each key name comes from its own decode call, and the read path and
 * the write path make separate calls.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.core.webview.jshandler.ApkInfoHandler;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class ApkDownloadInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException when any other JsonModel subtype is passed in; toJson
        // below casts the same way.
        parseFields((ApkInfoHandler.ApkDownloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ApkInfoHandler.ApkDownloadInfo) jsonModel, jSONObject);
    }

    private static void parseFields(ApkInfoHandler.ApkDownloadInfo apkDownloadInfo, JSONObject jSONObject) {
        // A null source leaves every field of the model as it was; fields are not reset to their
        // defaults.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number.
        apkDownloadInfo.type = jSONObject.optInt(StringUtil.decode(new byte[]{}, 66));
        apkDownloadInfo.appName = jSONObject.optString(StringUtil.decode(new byte[]{}, 200));
        // optString turns a JSON null into the text "null", so this check changes it to an empty
        // string. A real string value of "null" is emptied as well. The same check follows every
        // string read below.
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appName)) {
            apkDownloadInfo.appName = "";
        }
        apkDownloadInfo.pkgName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.pkgName)) {
            apkDownloadInfo.pkgName = "";
        }
        apkDownloadInfo.version = jSONObject.optString(StringUtil.decode(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.version)) {
            apkDownloadInfo.version = "";
        }
        // versionCode and size follow the same optInt rule, so a missing key reads as 0.
        apkDownloadInfo.versionCode = jSONObject.optInt(StringUtil.decode(new byte[]{}, 167));
        apkDownloadInfo.size = jSONObject.optInt(StringUtil.decode(new byte[]{}, 38));
        apkDownloadInfo.md5 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.md5)) {
            apkDownloadInfo.md5 = "";
        }
        apkDownloadInfo.url = jSONObject.optString(StringUtil.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.url)) {
            apkDownloadInfo.url = "";
        }
        apkDownloadInfo.appDesc = jSONObject.optString(StringDecoder.decode(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appDesc)) {
            apkDownloadInfo.appDesc = "";
        }
        apkDownloadInfo.icon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.icon)) {
            apkDownloadInfo.icon = "";
        }
        apkDownloadInfo.appLabel = jSONObject.optString(StringUtil.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appLabel)) {
            apkDownloadInfo.appLabel = "";
        }
        apkDownloadInfo.appId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appId)) {
            apkDownloadInfo.appId = "";
        }
        apkDownloadInfo.deeplink = jSONObject.optString(StringUtil.decode(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.deeplink)) {
            apkDownloadInfo.deeplink = "";
        }
        // A missing key reads as false for all three flags.
        apkDownloadInfo.autoInstall = jSONObject.optBoolean(StringUtil.decode(new byte[]{}, 118));
        apkDownloadInfo.showDialog = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 42));
        apkDownloadInfo.needConfirm = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 56));
    }

    private static JSONObject writeFields(ApkInfoHandler.ApkDownloadInfo apkDownloadInfo, JSONObject jSONObject) {
        // With no target, the fields go into a new object. Otherwise keys are added to the
        // caller's object, which is also what the method returns.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = apkDownloadInfo.type;
        // Zero counts as unset and is left out. A model with type 0 writes no key, and parsing
        // that output gives 0 back through optInt.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 224), i);
        }
        String str = apkDownloadInfo.appName;
        // Null and empty strings are skipped. For example, appName "" writes nothing, and a later
        // parse restores "" from the missing key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 171), apkDownloadInfo.appName);
        }
        String str2 = apkDownloadInfo.pkgName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 71), apkDownloadInfo.pkgName);
        }
        String str3 = apkDownloadInfo.version;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 57), apkDownloadInfo.version);
        }
        int i2 = apkDownloadInfo.versionCode;
        // versionCode and size below follow the same zero rule as type.
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), i2);
        }
        int i3 = apkDownloadInfo.size;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 108), i3);
        }
        String str4 = apkDownloadInfo.md5;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 128), apkDownloadInfo.md5);
        }
        String str5 = apkDownloadInfo.url;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 68), apkDownloadInfo.url);
        }
        String str6 = apkDownloadInfo.appDesc;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 44), apkDownloadInfo.appDesc);
        }
        String str7 = apkDownloadInfo.icon;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 73), apkDownloadInfo.icon);
        }
        String str8 = apkDownloadInfo.appLabel;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 153), apkDownloadInfo.appLabel);
        }
        String str9 = apkDownloadInfo.appId;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), apkDownloadInfo.appId);
        }
        String str10 = apkDownloadInfo.deeplink;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 12), apkDownloadInfo.deeplink);
        }
        boolean z = apkDownloadInfo.autoInstall;
        // Only true is written. False is left out and reads back as false through optBoolean.
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), z);
        }
        boolean z2 = apkDownloadInfo.showDialog;
        if (z2) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 74), z2);
        }
        boolean z3 = apkDownloadInfo.needConfirm;
        if (z3) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 20), z3);
        }
        // Returns the object it filled, which is the caller's own object when one was given.
        return jSONObject;
    }
}
