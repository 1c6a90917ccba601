/*
 * Maps one live message entry, made of a user name and a content string, between JSON and
 * AdLiveMessageItemInfo. Parsing turns JSON nulls into empty strings, and writing skips null or
 * empty strings. As a result, an absent key, a JSON null and "" all end up the same.
 */
package com.kwad.sdk.core.json.parser;

import com.keys.text.KeyDecoder;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.runtime.codec.text.core.StringDecoder;

import org.json.JSONObject;

public final class LiveMessageItemParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseItemInfo((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toItemInfo((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, jSONObject);
    }

    private static void parseItemInfo(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jSONObject) {
        // With a null object, both fields keep their previous values.
        if (jSONObject != null) {
            // The decoded key is held in a local for the lookup, and the same variable is
            // reassigned for the second field.
            String key = KeyDecoder.decode(new byte[0], 24);
            adLiveMessageItemInfo.userName = jSONObject.optString(key);
            // optString yields the text "null" for a JSON null, so it is reset to "". A literal
            // "null" user name is cleared as well.
            if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
                adLiveMessageItemInfo.userName = "";
            }
            key = StringDecoder.decode(new byte[0], 98);
            adLiveMessageItemInfo.content = jSONObject.optString(key);
            if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
                adLiveMessageItemInfo.content = "";
            }
        }
    }

    private static JSONObject toItemInfo(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are left out, and an absent key reads back as "" through
        // optString.
        if (adLiveMessageItemInfo.userName != null && !adLiveMessageItemInfo.userName.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 31), adLiveMessageItemInfo.userName);
        }
        if (adLiveMessageItemInfo.content != null && !adLiveMessageItemInfo.content.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 211), adLiveMessageItemInfo.content);
        }
        return jSONObject;
    }
}
