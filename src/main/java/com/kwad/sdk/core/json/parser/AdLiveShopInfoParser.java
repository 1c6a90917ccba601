/*
 * Converts the live shop item info nested in WebCardRegisterLiveShopListener to and from JSON.
 * parseJson reads one int status and three strings, mapping a JSON null string to an empty string.
 * toJson writes the status only when nonzero and each string only when non-null and non-empty,
 * into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class AdLiveShopInfoParser implements JsonParser {
    private static void parseFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject json) {
        // A null object leaves status, title, url and price as they were.
        if (json == null) {
            return;
        }
        adLiveItemShopInfo.status = json.optInt(lerq.oOOOoOOO(new byte[]{}, 177));
        // optString yields the text "null" for JSON null values
        adLiveItemShopInfo.title = json.optString(lerq.oOOOoOOO(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        // The price is read as text. A numeric JSON value comes back in its string form and is
        // later written out as a string.
        adLiveItemShopInfo.price = json.optString(lerq.oOOOoOOO(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    private static JSONObject toJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject json) {
        if (json == null) {
            // When a target object is given, keys are added to it and that same object is
            // returned.
            json = new JSONObject();
        }
        // A status of 0 cannot be told apart from a missing one and is omitted.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 63), adLiveItemShopInfo.status);
        }
        String title = adLiveItemShopInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 124), adLiveItemShopInfo.title);
        }
        String url = adLiveItemShopInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 245), adLiveItemShopInfo.url);
        }
        String price = adLiveItemShopInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 61), adLiveItemShopInfo.price);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        parseFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
    }
}
