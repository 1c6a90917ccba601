/*
 * Moves the single string data field of a DataInfo between the model and a JSONObject, through
 * public methods that cast the model and private static helpers that do the reading and writing.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.components.core.webview.jshandler.stringdata.DataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class StringDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((DataInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((DataInfo) model, json);
    }

    private static void parseFields(DataInfo dataInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        dataInfo.data = object.optString(StringDecoder.decode(new byte[]{}, 116));
        // The literal text "null" is stored as "".
        if (JSONObject.NULL.toString().equals(dataInfo.data)) {
            dataInfo.data = "";
        }
    }

    private static JSONObject writeFields(DataInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // Null and empty data are both left out of the output.
        if (object.data != null && !object.data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 186), object.data);
        }
        return json;
    }
}
