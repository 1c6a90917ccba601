/*
 * Reads and writes the templateId string of a TachikomaTemplate, with null, empty and JSON null
 * all handled as an absent id.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplate;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protector.strings.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillTemplate((TachikomaTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTemplate((TachikomaTemplate) model, json);
    }

    private static void fillTemplate(TachikomaTemplate tachikomaTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null comes back from optString as "null" and a missing key as ""; both end up as
        // "" after the check below.
        tachikomaTemplate.templateId = json.optString(StringDecoder.decode(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(tachikomaTemplate.templateId)) {
            tachikomaTemplate.templateId = "";
        }
    }

    private static JSONObject buildTemplate(TachikomaTemplate tachikomaTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The id is written only when non-empty; with templateId "" and a null json argument the
        // result is a new empty object.
        if (tachikomaTemplate.templateId != null && !tachikomaTemplate.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 4), tachikomaTemplate.templateId);
        }
        return json;
    }
}
