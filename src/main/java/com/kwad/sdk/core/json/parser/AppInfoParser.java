/*
 * Copies twelve string and nine int fields of AppInfoHandler.AppInfo between the model and a
 * JSONObject. Both interface methods cast the JsonModel to AppInfoHandler.AppInfo and delegate to
 * readFields or writeFields. readFields assigns every field: strings become "" when the key is
 * missing or holds a JSON null, and ints become 0. writeFields adds a key only for non-empty
 * strings and non-zero ints, so an AppInfo whose fields are all empty or zero adds nothing.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decode.StringDecrypter;

import org.json.JSONObject;

public final class AppInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AppInfoHandler.AppInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AppInfoHandler.AppInfo) model, json);
    }

    /**
     * Returns early on a null json and keeps the current values. Otherwise every field is
     * reassigned, so values from a previous parse never linger.
     */
    private static void readFields(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null value, which is mapped to ""
        appInfo.sdkVersion = json.optString(StringDecoder.decode(new byte[]{}, 60));
        // Comparing against JSONObject.NULL.toString() follows the library's own rendering of
        // null. A real string value with that same text is also cleared, because the two look
        // identical once optString returns.
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
            appInfo.sdkVersion = "";
        }
        // Int fields need no such check, since optInt returns 0 for a missing key, a JSON null or
        // a non-numeric value. For example, the string "12.7" gives 12 and "abc" gives 0.
        appInfo.sdkVersionCode = json.optInt(StringDecrypter.decrypt(new byte[]{}, 241));
        appInfo.engineVersion = json.optString(StringDecrypter.decrypt(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(appInfo.engineVersion)) {
            appInfo.engineVersion = "";
        }
        appInfo.engineVersionCode = json.optInt(StringDecoder.decode(new byte[]{}, 254));
        appInfo.sdkType = json.optInt(StringDecrypter.decrypt(new byte[]{}, 44));
        appInfo.appVersion = json.optString(StringDecoder.decode(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.packageName = json.optString(StringDecrypter.decrypt(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
            appInfo.packageName = "";
        }
        appInfo.deviceId = json.optString(StringDecrypter.decrypt(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
        appInfo.model = json.optString(StringDecoder.decode(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.osVersion = json.optString(StringDecrypter.decrypt(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
        }
        // osApiLevel and networkType are stored as read, with no range check.
        appInfo.osApiLevel = json.optInt(StringDecrypter.decrypt(new byte[]{}, 195));
        appInfo.language = json.optString(StringDecrypter.decrypt(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        appInfo.networkType = json.optInt(StringDecoder.decode(new byte[]{}, 241));
        appInfo.locale = json.optString(StringDecoder.decode(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(appInfo.locale)) {
            appInfo.locale = "";
        }
        appInfo.userAgent = json.optString(StringDecrypter.decrypt(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(appInfo.userAgent)) {
            appInfo.userAgent = "";
        }
        // The screen and bar sizes are plain ints with no bounds check, so negative values pass
        // through unchanged.
        appInfo.screenWidth = json.optInt(StringDecrypter.decrypt(new byte[]{}, 0));
        appInfo.screenHeight = json.optInt(StringDecrypter.decrypt(new byte[]{}, 109));
        appInfo.statusBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 172));
        appInfo.titleBarHeight = json.optInt(StringDecrypter.decrypt(new byte[]{}, 167));
    }

    /**
     * Builds into the caller's object when one is given, so keys already in it are kept unless a
     * key written here replaces them. A null json yields a new object.
     */
    private static JSONObject writeFields(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and "" are skipped. A field that readFields turned from a JSON null into ""
        // therefore produces no key at all.
        if (appInfo.sdkVersion != null && !appInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 234), appInfo.sdkVersion);
        }
        // A zero int is treated as unset and omitted, so once serialized a real value of 0 cannot
        // be told apart from an absent one.
        if (appInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 144), appInfo.sdkVersionCode);
        }
        if (appInfo.engineVersion != null && !appInfo.engineVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), appInfo.engineVersion);
        }
        if (appInfo.engineVersionCode != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 142), appInfo.engineVersionCode);
        }
        if (appInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 251), appInfo.sdkType);
        }
        if (appInfo.appVersion != null && !appInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 147), appInfo.appVersion);
        }
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 140), appInfo.appName);
        }
        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 191), appInfo.appId);
        }
        if (appInfo.packageName != null && !appInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 36), appInfo.packageName);
        }
        if (appInfo.deviceId != null && !appInfo.deviceId.equals("")) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 208), appInfo.deviceId);
        }
        if (appInfo.model != null && !appInfo.model.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 217), appInfo.model);
        }
        if (appInfo.osVersion != null && !appInfo.osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 235), appInfo.osVersion);
        }
        // osApiLevel, networkType and the four size fields follow the same non-zero rule, so
        // negative values are still written.
        if (appInfo.osApiLevel != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 24), appInfo.osApiLevel);
        }
        if (appInfo.language != null && !appInfo.language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), appInfo.language);
        }
        if (appInfo.networkType != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 4), appInfo.networkType);
        }
        if (appInfo.locale != null && !appInfo.locale.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), appInfo.locale);
        }
        if (appInfo.userAgent != null && !appInfo.userAgent.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), appInfo.userAgent);
        }
        if (appInfo.screenWidth != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 3), appInfo.screenWidth);
        }
        if (appInfo.screenHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), appInfo.screenHeight);
        }
        if (appInfo.statusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 231), appInfo.statusBarHeight);
        }
        if (appInfo.titleBarHeight != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 16), appInfo.titleBarHeight);
        }
        // When json was non-null, this is the same instance the caller passed in.
        return json;
    }
}
