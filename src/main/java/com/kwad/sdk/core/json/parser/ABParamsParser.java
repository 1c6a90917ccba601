/*
 * Converts ABParams to and from JSON. parseJson reads four int fields and one string field,
 * treating a missing key as 0 or an empty string. toJson writes only fields that differ from those
 * defaults, into the given object or into a new one when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ABParamsParser implements JsonParser {
    private static void parseFields(ABParams params, JSONObject json) {
        // A null object leaves every field of params unchanged rather than resetting it.
        if (json == null) {
            return;
        }
        params.videoBlackAreaClick = json.optInt(lerq.oOOOoOOO(new byte[]{}, 52));
        params.videoBlackAreaNewStyle = json.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 240));
        params.drawActionBarTimes = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 126));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
            // Mapping it to the empty string makes a JSON null read like a missing key, and toJson
            // then leaves the field out.
            params.drawActionBarTimes = "";
        }
        params.showVideoAtH5 = json.optInt(lerq.oOOOoOOO(new byte[]{}, 83));
        params.playableStyle = json.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 169));
    }

    private static JSONObject toJson(ABParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset, so a field that is explicitly 0 is omitted rather than written.
        if (params.videoBlackAreaClick != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 212), params.videoBlackAreaClick);
        }
        if (params.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 19), params.videoBlackAreaNewStyle);
        }
        String drawActionBarTimes = params.drawActionBarTimes;
        // Both null and empty skip the key.
        if (drawActionBarTimes != null && !drawActionBarTimes.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 78), params.drawActionBarTimes);
        }
        if (params.showVideoAtH5 != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 5), params.showVideoAtH5);
        }
        if (params.playableStyle != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 120), params.playableStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not an ABParams.
        parseFields((ABParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ABParams) jsonModel, json);
    }
}
