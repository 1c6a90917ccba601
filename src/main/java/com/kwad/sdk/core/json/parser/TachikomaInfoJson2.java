/*
 * Maps a TachikomaInfo3 with an int status, an int type and a message string to and from JSON
 * through the JsonParser interface.
 */
package com.kwad.sdk.core.json.parser;

import com.encoding.strings.TextDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import encoded.text.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJson2 implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaInfo3)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TachikomaInfo3)model, json);
    }

    private static void parseFields(TachikomaInfo3 info, JSONObject json) {
        if (json == null)
            return;
        // On non-null input all three fields are overwritten; missing numbers become 0, and a
        // missing or null message becomes an empty string.
        info.status = json.optInt(TextDecoder.decode(new byte[]{}, 238));
        info.type = json.optInt(StringDecoder.decode(new byte[]{}, 21));
        info.message = json.optString(TextDecoder.decode(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(info.message))
            info.message = "";
    }

    private static JSONObject buildJson(TachikomaInfo3 info, JSONObject json) {
        if (json == null)
            json = new JSONObject();

        // For example, status 0, type 2 and an empty message write only the type key; output goes
        // into the passed object or, if that is null, into a new one.
        if (info.status != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 80), info.status);
        if (info.type != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 2), info.type);
        if (info.message != null && !info.message.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), info.message);

        return json;
    }

}
