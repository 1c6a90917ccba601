/*
 * Moves the nested interaction info of an AdMatrixInfo.FullScreenInfo between the model and a
 * JSONObject. The nested fields are parsed by the AdInteractionInfo model's own parseJson and
 * written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class FullScreenInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.FullScreenInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.FullScreenInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        // Reading always replaces interactionInfo with a new instance, even when the nested object
        // is missing; in that case optJSONObject hands null to its parseJson.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(object.optJSONObject(ByteStringUtil.decode(new byte[]{}, 47)));
    }

    private static JSONObject writeFields(AdMatrixInfo.FullScreenInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // No check on interactionInfo is made before it is handed to putModel.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 73), object.interactionInfo);
        return json;
    }
}
