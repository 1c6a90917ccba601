/*
 * Converts an AdInfo.UnDownloadConf, whose only content is a nested AdInfo.UnDownloadRegionConf.
 * Reading builds a new nested model and lets it parse its own sub-object. Writing stores the
 * nested model through JsonUtils.putJsonModel under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.UnDownloadConf) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.UnDownloadConf) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.UnDownloadConf unDownloadConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null source keeps the existing nested model, and no new one is created.
            return;
        }
        // The nested model is always replaced on a non-null source, even when the sub-object key
        // is missing.
        unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        // optJSONObject returns null when the key is absent or its value is not an object, so the
        // nested parseJson receives null in that case.
        unDownloadConf.unDownloadRegionConf.parseJson(jSONObject.optJSONObject(StringUtil.decode(new byte[]{}, 60)));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadConf unDownloadConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar writers, this call has no default check, so the nested model is handed
        // over on every call.
        JsonUtils.putJsonModel(jSONObject, StringUtil.decode(new byte[]{}, 63), unDownloadConf.unDownloadRegionConf);
        return jSONObject;
    }
}
