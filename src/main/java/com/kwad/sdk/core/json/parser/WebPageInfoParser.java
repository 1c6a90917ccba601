/*
 * Maps a TkPageInfo, two text fields and a boolean, to and from a JSONObject. fromJson overwrites
 * all three fields and turns absent or null text into empty text. toJson writes url and title only
 * when they are non-empty and enabled only when it is true, into the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.components.core.webview.tachikoma.model.TkPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class WebPageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((TkPageInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((TkPageInfo) model, jsonObject);
    }

    private static void fromJson(TkPageInfo tkPageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        tkPageInfo.url = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 35));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(tkPageInfo.url)) {
            tkPageInfo.url = "";
        }
        tkPageInfo.title = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(tkPageInfo.title)) {
            tkPageInfo.title = "";
        }
        // optBoolean also accepts the strings true and false in any letter case; any other value
        // gives false.
        tkPageInfo.enabled = jsonObject.optBoolean(lerq.oOOOoOOO(new byte[]{}, 144));
    }

    private static JSONObject toJson(TkPageInfo tkPageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String url = tkPageInfo.url;
        // A null url and an empty url are both skipped, so a url that fromJson read from a missing
        // key adds nothing here.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 5), tkPageInfo.url);
        }
        String title = tkPageInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 226), tkPageInfo.title);
        }
        if (tkPageInfo.enabled) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 214), tkPageInfo.enabled);
        }
        return jsonObject;
    }
}
