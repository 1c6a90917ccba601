/*
 * Converts the three int type fields of an AdInfo.UnDownloadRegionConf to and from JSON. parseJson
 * and toJson cast the model and delegate to the helpers. Absent keys read as 0, and zero values
 * are never written, so defaults round-trip as missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.UnDownloadRegionConf) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.UnDownloadRegionConf) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jSONObject) {
        // A null source leaves all three fields as they were, which is also the path taken when
        // the enclosing conf had no sub-object.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric key. actionBarType and describeBarType
        // below follow the same rule.
        unDownloadRegionConf.materialJumpType = jSONObject.optInt(StringUtil.decode(new byte[]{}, 55));
        unDownloadRegionConf.actionBarType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 57));
        unDownloadRegionConf.describeBarType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 29));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a new object, which is then returned.
            jSONObject = new JSONObject();
        }
        int i = unDownloadRegionConf.materialJumpType;
        // Each field is written only when it is non-zero. For example, materialJumpType 0 with
        // actionBarType 3 yields an object with one key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 224), i);
        }
        int i2 = unDownloadRegionConf.actionBarType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 178), i2);
        }
        int i3 = unDownloadRegionConf.describeBarType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 176), i3);
        }
        return jSONObject;
    }
}
