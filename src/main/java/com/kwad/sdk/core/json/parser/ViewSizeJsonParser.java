/*
 * Reads and writes only the height of a ViewSizeInfo as JSON. parseJson fills the cast model in
 * place, and toJson adds the height to the given object or a new one and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.components.core.webview.tachikoma.model.ViewSizeInfo;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ViewSizeJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ViewSizeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ViewSizeInfo) jsonModel, jsonObject);
    }

    /**
     * 读取字段信息.
     */
    private static void readFields(ViewSizeInfo viewSizeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric height reads as 0, and a fraction is truncated.
        viewSizeInfo.height = jsonObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 50));
    }

    /**
     * 写入字段信息.
     */
    private static JSONObject writeFields(ViewSizeInfo viewSizeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero height is omitted and reads back as 0, so it round-trips.
        if (viewSizeInfo.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 11), 
                    viewSizeInfo.height);
        }
        return jsonObject;
    }
}
