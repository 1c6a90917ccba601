/*
 * Maps an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject through the JsonParser interface.
 * parseJson copies one long and one int out of the object into the model, and toJson writes them
 * back but skips zeros. Both public methods cast the model, so a model of another type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.TextDecoder;

import strings.protect.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoNewJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.ActionBarInfoNew) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.ActionBarInfoNew) model, json);
    }

    private static void parseFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject json) {
        // A null object leaves the model's fields as they were instead of resetting them.
        if (json == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = json.optLong(TextDecoder.decode(new byte[]{}, 151));
        actionBarInfoNew.cardType = json.optInt(StringDecoder.decode(new byte[]{}, 132));
    }

    private static JSONObject toJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is left out, so maxTimeOut 0 adds no key while 3000 does; optLong returns 0 for an
        // absent key.
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), actionBarInfoNew.cardType);
        }
        return json;
    }
}
