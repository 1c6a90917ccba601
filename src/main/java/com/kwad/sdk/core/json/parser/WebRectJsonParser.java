/*
 * Converts a WebRectInfo to and from JSON: double x and y, and integer width and height.
 * readFields overwrites all four from a non-null object. writeFields adds each value that is not
 * zero, creating the object when it is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.webview.bridge.model.WebRectInfo;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class WebRectJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebRectInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebRectInfo) jsonModel, jsonObject);
    }

    /**
     * 读取字段信息.
     */
    private static void readFields(WebRectInfo webRectInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble gives NaN for a missing or non-numeric key, so an absent x or y becomes NaN
        // rather than 0.
        webRectInfo.x = jsonObject.optDouble(lerq.oOOOoOOO(new byte[]{}, 71));
        webRectInfo.y = jsonObject.optDouble(lerq.oOOOoOOO(new byte[]{}, 227));
        // Width and height read as 0 when missing, and fractions are truncated, so 120.6 becomes
        // 120.
        webRectInfo.width = jsonObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 74));
        webRectInfo.height = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 136));
    }

    /**
     * 写入字段信息.
     */
    private static JSONObject writeFields(WebRectInfo webRectInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only exactly 0.0 is skipped; any other value, NaN included, is passed to putValue.
        if (webRectInfo.x != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 187), 
                    webRectInfo.x);
        }
        if (webRectInfo.y != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 12), 
                    webRectInfo.y);
        }
        if (webRectInfo.width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 33), 
                    webRectInfo.width);
        }
        if (webRectInfo.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 82), 
                    webRectInfo.height);
        }
        return jsonObject;
    }
}
