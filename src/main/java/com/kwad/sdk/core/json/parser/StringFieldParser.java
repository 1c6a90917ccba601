/*
 * Reads and writes the text field of a StringFieldInfo through a JSONObject, with interface
 * methods that cast the model and delegate to private static helpers that use StringDecoder for
 * both keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.fields.StringFieldInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class StringFieldParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((StringFieldInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((StringFieldInfo) model, json);
    }

    private static void parseFields(StringFieldInfo stringFieldInfo, JSONObject object) {
        // A null source leaves text as it was instead of clearing it.
        if (null == object) {
            return;
        }
        stringFieldInfo.text = object.optString(StringDecoder.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(stringFieldInfo.text)) {
            stringFieldInfo.text = "";
        }
    }

    private static JSONObject writeFields(StringFieldInfo object, JSONObject json) {
        // A null target is replaced by a new JSONObject, so the method never returns null.
        if (null == json) {
            json = new JSONObject();
        }
        // Example: a text of "" writes nothing, while a text of "a" writes one entry.
        if (object.text != null && !object.text.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), object.text);
        }
        return json;
    }
}
