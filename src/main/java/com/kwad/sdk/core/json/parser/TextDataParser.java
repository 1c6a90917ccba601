/*
 * Maps the single string data field of a TextDataInfo to and from a JSONObject, with public
 * methods that cast the model and private static helpers that do the reading and writing.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.components.core.webview.jshandler.textdata.TextDataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class TextDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TextDataInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TextDataInfo) model, json);
    }

    private static void parseFields(TextDataInfo textDataInfo, JSONObject object) {
        // Without a source object the model is left unchanged.
        if (null == object) {
            return;
        }
        textDataInfo.data = object.optString(ByteStringUtil.decode(new byte[]{}, 52));
        // A value equal to the text "null" is turned into "", the empty form that writeFields
        // skips.
        if (JSONObject.NULL.toString().equals(textDataInfo.data)) {
            textDataInfo.data = "";
        }
    }

    private static JSONObject writeFields(TextDataInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // The field is written only when it holds at least one character.
        if (object.data != null && !object.data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 219), object.data);
        }
        return json;
    }
}
