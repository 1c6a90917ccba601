/*
 * Converts a material size between the width and height fields of AdInfo.MaterialSize and a JSON
 * object. Reading uses optInt defaults, and writing includes only non-zero dimensions.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.ArrayStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringdecoding.runtime.support.common.impl.StringDecoder;

import org.json.JSONObject;

public final class MaterialSizeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readSize((AdInfo.MaterialSize) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeSize((AdInfo.MaterialSize) jsonModel, json);
    }

    /**
     * A null object leaves the size unchanged, and a missing or non-numeric dimension is stored as
     * 0.
     */
    private static void readSize(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(StringDecoder.decode(new byte[]{}, 233));
        materialSize.height = json.optInt(ArrayStringDecoder.decode(new byte[]{},
                204));
    }

    /**
     * Uses a new object when none is passed. A size of 300 by 0 yields only the width entry, and a
     * 0 by 0 size returns the object with no entries added.
     */
    private static JSONObject writeSize(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialSize.width != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    137), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    158), materialSize.height);
        }
        return json;
    }
}
