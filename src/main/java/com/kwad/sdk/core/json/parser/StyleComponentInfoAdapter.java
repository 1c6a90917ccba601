/*
 * Maps an AdMatrixInfo.StyleComponentInfo, made of two ComponentTemplateInfo cards and one boolean
 * flag, to and from a JSONObject. Parsing gives each card a fresh ComponentTemplateInfo, delegates
 * to its parseJson and then reads the flag. Writing nests the cards with JsonUtils.putModel and
 * adds the flag only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo.StyleComponentInfo} as JSON.
 */
public final class StyleComponentInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseStyleComponentInfo((AdMatrixInfo.StyleComponentInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toStyleComponentInfoJson((AdMatrixInfo.StyleComponentInfo) model, json);
    }

    private static void parseStyleComponentInfo(AdMatrixInfo.StyleComponentInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        {
            // The card is set to a new object even when the JSON lacks the entry and optJSONObject
            // returns null, so after a parse that passed the null check the field is not null.
            info.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
            info.playCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 167)));
        }
        {
            info.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
            info.endCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 171)));
        }
        info.styleComponentFlag = json.optBoolean(StringDecoder.decode(new byte[]{}, 123));
    }

    private static JSONObject toStyleComponentInfoJson(AdMatrixInfo.StyleComponentInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        {
            JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 13), info.playCardInfo);
            JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 103), info.endCardInfo);
            // A false flag is left out, and optBoolean reads a missing entry as false.
            if (info.styleComponentFlag != false) {
                JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 36), info
                        .styleComponentFlag);
            }
        }
        return json;
    }
}
