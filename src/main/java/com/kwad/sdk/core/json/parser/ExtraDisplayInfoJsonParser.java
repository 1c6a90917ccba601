/*
 * Reads and writes exposeTagInfoList, the only field of AdStyleInfo.ExtraDisplayInfo handled here,
 * as a JSON array of objects. Parsing builds a new ExposeTagInfo for each array entry and lets
 * that object fill itself through its own parseJson. Writing hands the whole list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protect.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    private static void parseJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json != null) {
            // The list is replaced before the array is checked. With a non-null json it therefore
            // ends up empty rather than null even when the key is absent, and entries from any
            // earlier parse are dropped.
            extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
            JSONArray jsonArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 154));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                    // optJSONObject gives null for an entry that is not an object. That null is
                    // still passed on and an ExposeTagInfo is still added, so the list length
                    // always equals the array length.
                    exposeTagInfo.parseJson(jsonArray.optJSONObject(i));
                    extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
                }
            }
        }
    }

    private static JSONObject toJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the other fields in these parsers, the list is written without a null or empty
        // check.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 206), extraDisplayInfo.exposeTagInfoList);
        return json;
    }
}
