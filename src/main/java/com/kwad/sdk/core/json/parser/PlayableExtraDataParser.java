/*
 * Copies the single string field playableExtraData of PlayableExtraDataHandler.ExtraData between
 * the model and a JSONObject. parseJson and toJson cast the JsonModel to that type and delegate to
 * readFields and writeFields. Reading turns a missing key or the text "null" into "". Writing
 * omits the key when the field is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayableExtraDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((PlayableExtraDataHandler.ExtraData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((PlayableExtraDataHandler.ExtraData) model, json);
    }

    /**
     * A null json returns without touching the field, so its previous value stays.
     */
    private static void readFields(PlayableExtraDataHandler.ExtraData extraData, JSONObject json) {
        if (json == null) {
            return;
        }
        extraData.playableExtraData = json.optString(StringDecoder.decode(new byte[]{}, 77));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(extraData.playableExtraData)) {
            extraData.playableExtraData = "";
        }
    }

    /**
     * Fills the given object, or a new one when json is null, and returns it.
     */
    private static JSONObject writeFields(PlayableExtraDataHandler.ExtraData extraData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (extraData.playableExtraData != null && !extraData.playableExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 67), extraData.playableExtraData);
        }
        return json;
    }
}
