/*
 * Maps the one boolean field of an activity middle page info model between a JSONObject and the
 * model, in both directions. parseJson and toJson only cast the generic model and hand it to the
 * static helpers, so passing any other JsonModel type throws ClassCastException. Keys are produced
 * at runtime by decode calls rather than written as literals.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.lookup.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        activityMiddlePageInfo.showHeaderBar = json.optBoolean(StringLookup.decode(new byte[]{},
                0x92));
    }

    private static JSONObject writeFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Only true is written; false is left out, which is also what optBoolean returns when a
        // key is absent.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{}, 0x1),
                    activityMiddlePageInfo.showHeaderBar);
        }

        return json;
    }
}
