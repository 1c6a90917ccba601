/*
 * Copies a show time and an action count between a BaseAdInfo model and a JSONObject. The
 * JsonParser methods cast the model and delegate to static helpers; toJson fills the given object
 * in place, or a new one when given null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.lookup.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.install.config.model.BaseAdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class DefaultInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((BaseAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((BaseAdInfo) jsonModel, json);
    }

    private static void parseFields(BaseAdInfo baseAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // optLong and optInt give 0 for a missing or unconvertible key, so absent fields leave the
        // model at zero.
        baseAdInfo.showTime = json.optLong(StringLookup.decode(new byte[]{},
                0xa0));

        baseAdInfo.actionCount = json.optInt(StringDecoder.decode(new byte[]{},
                0xf1));
    }

    private static JSONObject writeFields(BaseAdInfo baseAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Zero values are skipped, so a model with both fields at zero serializes to an empty
        // object.
        if (baseAdInfo.showTime != 0) {
            JsonUtils.putValue(json,
                    StringLookup.decode(new byte[]{}, 0xb0),
                    baseAdInfo.showTime);
        }

        if (baseAdInfo.actionCount != 0) {
            JsonUtils.putValue(json,
                    StringLookup.decode(new byte[]{}, 0xd8),
                    baseAdInfo.actionCount);
        }

        return json;
    }
}
