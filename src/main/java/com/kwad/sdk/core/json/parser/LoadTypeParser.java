/*
 * Reads and writes the single integer loadType of a LoadTypeInfo through a JSONObject, with the
 * public methods casting the model for private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.components.core.webview.jshandler.loadtype.LoadTypeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

public final class LoadTypeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((LoadTypeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((LoadTypeInfo) model, json);
    }

    private static void parseFields(LoadTypeInfo loadTypeInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        // Absent or non-numeric input reads as 0.
        loadTypeInfo.loadType = object.optInt(ByteStringUtil.decode(new byte[]{}, 126));
    }

    private static JSONObject writeFields(LoadTypeInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // A zero loadType writes nothing, so toJson can return an object with no keys at all.
        if (object.loadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 142), object.loadType);
        }
        return json;
    }
}
