/*
 * Maps an AppInfo model to and from a JSONObject field by field: parseJson reads eight values into
 * the model and toJson writes them back. Each value sits under a key produced at runtime by
 * StringCipher.decode or StringDecoder.decode. Both methods first cast the JsonModel to
 * AppInfoHandler.AppInfo, so any other model type fails with ClassCastException before the JSON is
 * touched. Reading turns missing or null values into empty strings and zero, and writing skips
 * exactly those values, so defaults are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.StringCipher;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJson implements JsonParser {
    /**
     * A null json leaves every field of the model as it was; otherwise each field is overwritten,
     * with optString giving "" for an absent key.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo appInfo = (com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo) model;
        if (json == null) {
            return;
        }
        appInfo.appName = json.optString(StringCipher.decode(new byte[]{}, 117));
        // optString turns a JSON null into the text "null", so this check stores "" instead; a
        // real string value "null" is blanked the same way.
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.pkgName = json.optString(StringDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
            appInfo.pkgName = "";
        }
        appInfo.version = json.optString(StringDecoder.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(appInfo.version)) {
            appInfo.version = "";
        }
        // optInt and optLong give 0 when the key is missing or its value can't be read as a
        // number; a numeric string such as "42" is coerced to 42.
        appInfo.versionCode = json.optInt(StringDecoder.decode(new byte[]{}, 86));
        appInfo.packageSize = json.optLong(StringCipher.decode(new byte[]{}, 184));
        appInfo.md5 = json.optString(StringDecoder.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(appInfo.md5)) {
            appInfo.md5 = "";
        }
        appInfo.url = json.optString(StringCipher.decode(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }
        appInfo.icon = json.optString(StringDecoder.decode(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(appInfo.icon)) {
            appInfo.icon = "";
        }
        appInfo.extraInfo = json.optString(StringCipher.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(appInfo.extraInfo)) {
            appInfo.extraInfo = "";
        }
    }

    /**
     * Writes into the passed object, or into a new one when it is null, and returns it, so callers
     * can add these keys to an existing payload.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo appInfo = (com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are skipped, so an AppInfo parsed from {} produces no keys at
        // all.
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 244), appInfo.appName);
        }
        if (appInfo.pkgName != null && !appInfo.pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), appInfo.pkgName);
        }
        if (appInfo.version != null && !appInfo.version.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 86), appInfo.version);
        }
        // Zero counts as unset here: a versionCode or packageSize of 0 is omitted, and parsing the
        // output back yields 0 again.
        if (appInfo.versionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 87), appInfo.versionCode);
        }
        if (appInfo.packageSize != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 21), appInfo.packageSize);
        }
        if (appInfo.md5 != null && !appInfo.md5.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 240), appInfo.md5);
        }
        if (appInfo.url != null && !appInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), appInfo.url);
        }
        if (appInfo.icon != null && !appInfo.icon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 57), appInfo.icon);
        }
        if (appInfo.extraInfo != null && !appInfo.extraInfo.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 207), appInfo.extraInfo);
        }
        return json;
    }
}
