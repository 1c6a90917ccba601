/*
 * Reads and writes an IdStatus's int id and status through a JSONObject. parseJson and toJson cast
 * the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.ByteStringDecoder;
import com.kwad.components.core.webview.jshandler.IdStatusHandler.IdStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.core.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class IdStatusJsonParser implements JsonParser {

    private static void fromJson(IdStatus idStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // Absent keys give 0 through optInt, the same value toJson treats as unset.
        idStatus.id = json.optInt(StringDecoder.decode(new byte[]{}, 56));
        idStatus.status = json.optInt(ByteStringDecoder.decode(new byte[]{}, 148));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((IdStatus) jsonModel, json);
    }

    private static JSONObject toJson(IdStatus idStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero id or status is not written, so the output may be an empty object. For example,
        // id 0 and status 0 add nothing to a new JSONObject.
        if (idStatus.id != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 164), idStatus.id);
        }
        if (idStatus.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 252), idStatus.status);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((IdStatus) jsonModel, json);
    }
}
