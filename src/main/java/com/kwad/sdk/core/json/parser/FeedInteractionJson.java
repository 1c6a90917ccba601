/*
 * Reads and writes the single nested interaction object of an AdMatrixInfo.FeedInfo, leaving the
 * nested fields to AdInteractionInfo's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.encoding.strings.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class FeedInteractionJson implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.FeedInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.FeedInfo)model, json);
    }

    private static void parseFields(AdMatrixInfo.FeedInfo info, JSONObject json) {
        if (json == null)
            return;
        // A new AdInteractionInfo replaces any earlier one on every non-null parse; optJSONObject
        // passes null when the key is absent or not an object.
        info.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        info.interactionInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 17)));
    }

    private static JSONObject buildJson(AdMatrixInfo.FeedInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();

        // Called with no null check on interactionInfo, so that case is handled by putJsonModel.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, TextDecoder.decode(new byte[]{}, 70), info.interactionInfo);

        return json;
    }

}
