/*
 * Maps the two strings of AppDownloadHandler.JsAppInfo, appName and packageName, to and from a
 * JSONObject. Missing values are read as "", and only non-empty values are written.
 */
package com.kwad.sdk.core.json.parser;

import com.k.util.TextDecoder;
import com.kwad.components.core.webview.jshandler.AppDownloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.support.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class JsAppInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((AppDownloadHandler.JsAppInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((AppDownloadHandler.JsAppInfo) model, jSONObject);
    }

    private static void parseJson(AppDownloadHandler.JsAppInfo jsAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns a JSON null as the text "null", so the check below turns it into "",
        // the same as a missing key.
        jsAppInfo.appName = jSONObject.optString(TextDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(jsAppInfo.appName)) {
            jsAppInfo.appName = "";
        }
        jsAppInfo.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(jsAppInfo.packageName)) {
            jsAppInfo.packageName = "";
        }
    }

    /**
     * A null target gets a new JSONObject. Otherwise the names are written into the caller's
     * object, which is returned.
     */
    private static JSONObject toJson(AppDownloadHandler.JsAppInfo jsAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty names are both left out, and parseJson reads the missing key as "". After
        // a write and read, both cases end up as "".
        if (jsAppInfo.appName != null && !jsAppInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 192), jsAppInfo.appName);
        }
        if (jsAppInfo.packageName != null && !jsAppInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 2), jsAppInfo.packageName);
        }
        return jSONObject;
    }
}
