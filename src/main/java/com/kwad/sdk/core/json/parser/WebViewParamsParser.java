/*
 * Maps a WebViewParams2, three text fields and an int load type, to and from a JSONObject.
 * parseJson and toJson cast the model and delegate to private static methods. fromJson replaces
 * each field and normalizes null text to empty, while toJson adds only non-empty text and a
 * non-zero load type. Nothing is cached between calls, so each direction depends only on its
 * arguments.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.components.core.webview.params.WebViewParams2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class WebViewParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((WebViewParams2) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((WebViewParams2) model, jsonObject);
    }

    private static void fromJson(WebViewParams2 webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webViewParams.url = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 149));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        webViewParams.title = jsonObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        // loadType is read with optInt, so a missing key gives 0, the same value toJson treats as
        // unset.
        webViewParams.loadType = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 22));
        // extra is held as text; optString renders a nested object or array under that key as its
        // JSON text instead of failing.
        webViewParams.extra = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(webViewParams.extra)) {
            webViewParams.extra = "";
        }
    }

    private static JSONObject toJson(WebViewParams2 webViewParams, JSONObject jsonObject) {
        // A null object is replaced by a new one, so callers can pass null and use the return
        // value.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String url = webViewParams.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 222), webViewParams.url);
        }
        String title = webViewParams.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 48), webViewParams.title);
        }
        if (webViewParams.loadType != 0) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 246), webViewParams.loadType);
        }
        String extra = webViewParams.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 199), webViewParams.extra);
        }
        return jsonObject;
    }
}
