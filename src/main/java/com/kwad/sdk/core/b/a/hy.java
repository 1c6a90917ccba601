/*
 * Copies the three string fields url, title and params of a webview model between that model and
 * JSON. The public methods cast to the model type and delegate to a for reading and b for writing.
 * Reading turns absent keys and JSON null into empty strings. Writing drops null and empty
 * strings, so those fields read back as empty.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.KeyDecoder;

import strings.protect.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes a web page's url, title and params as JSON; empty values are not written.
 */
public final class hy implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException for any other model type.
        a((com.kwad.components.core.webview.a.b) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.components.core.webview.a.b) model, json);
    }

    /**
     * All three fields are overwritten, with an empty string when a key is missing.
     */
    private static void a(com.kwad.components.core.webview.a.b webViewParams, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewParams.url = json.optString(StringDecoder.decode(new byte[]{}, 199));
        // optString gives the text of JSONObject.NULL for a JSON null value; this maps it to an
        // empty string.
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        webViewParams.title = json.optString(KeyDecoder.decode(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        webViewParams.params = json.optString(StringDecoder.decode(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(webViewParams.params)) {
            webViewParams.params = "";
        }
    }

    /**
     * A null json gets a new object. Each string is written only if it is non-null and non-empty,
     * so a set url with an empty title gives one key.
     */
    private static JSONObject b(com.kwad.components.core.webview.a.b webViewParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = webViewParams.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 54), webViewParams.url);
        }
        String title = webViewParams.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 64), webViewParams.title);
        }
        String params = webViewParams.params;
        if (params != null && !params.equals("")) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 43), webViewParams.params);
        }
        return json;
    }
}
