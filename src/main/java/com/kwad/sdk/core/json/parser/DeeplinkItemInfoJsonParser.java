/*
 * Maps AdInfo.AdConversionInfo.DeeplinkItemInfo, made of two integer lists and a URL, between JSON
 * and the model. parseJson rebuilds both lists from JSON arrays and reads the URL. toJson writes
 * both lists unconditionally and the URL only when it is non-empty. Each public method casts the
 * JsonModel to this type before handing it on.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringprotect.runtime.decode.text.support.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseDeeplinkItemInfo((AdInfo.AdConversionInfo.DeeplinkItemInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonDeeplinkItemInfo((AdInfo.AdConversionInfo.DeeplinkItemInfo) model, jSONObject);
    }

    private static void parseDeeplinkItemInfo(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced by a new ArrayList before reading. A missing array therefore
        // leaves the list empty rather than null, and any earlier contents are dropped.
        deeplinkItemInfo.sceneConf = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 128));
        // i is declared here but first used by the areaConf loop. The sceneConf loop has its own
        // counter, i2, so i is still 0 when the areaConf loop starts.
        int i = 0;
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                // Each element is cast to Integer, so the array must hold int values. A string, a
                // double or a JSON null element makes the cast throw ClassCastException.
                deeplinkItemInfo.sceneConf.add((Integer) optJSONArray.opt(i2));
            }
        }
        deeplinkItemInfo.areaConf = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringCipher.decode(new byte[]{}, 83));
        if (optJSONArray2 != null) {
            while (i < optJSONArray2.length()) {
                deeplinkItemInfo.areaConf.add((Integer) optJSONArray2.opt(i));
                i++;
            }
        }
        deeplinkItemInfo.url = jSONObject.optString(StringCipher.decode(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
            deeplinkItemInfo.url = "";
        }
    }

    private static JSONObject toJsonDeeplinkItemInfo(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 176), deeplinkItemInfo.sceneConf);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), deeplinkItemInfo.areaConf);
        String str = deeplinkItemInfo.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 26), deeplinkItemInfo.url);
        }
        return jSONObject;
    }
}
