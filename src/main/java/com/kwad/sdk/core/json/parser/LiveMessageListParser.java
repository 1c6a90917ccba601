/*
 * Maps AdLiveMessageInfoList to and from JSON, with the list held under a single array key.
 * Parsing builds a fresh item for each array element and lets that item parse its own JSON object.
 * Writing hands the whole list to JsonHelper.putValue in one call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import java.util.ArrayList;

import strings.runtime.codec.text.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveMessageListParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfoList((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toInfoList((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, jSONObject);
    }

    private static void parseInfoList(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The list is replaced before the array is checked. A missing or non-array key
            // therefore still leaves an empty list rather than null, and any earlier items are
            // dropped.
            adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 174));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is passed to the item as is. The item is still added, so the list size
                    // always equals the array length.
                    adLiveMessageItemInfo.parseJson(optJSONArray.optJSONObject(i));
                    adLiveMessageInfoList.adLiveMessageInfos.add(adLiveMessageItemInfo);
                }
            }
        }
    }

    private static JSONObject toInfoList(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is written with no null or empty check.
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 116), adLiveMessageInfoList.adLiveMessageInfos);
        return jSONObject;
    }
}
