/*
 * Maps the adStyle and pageType integers of a PageStyleInfo to and from a JSONObject. parseJson
 * leads to fromJson for reading, and toJson leads to the private writer, each after casting the
 * generic model.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.AltStringDecoder;
import com.kwad.components.core.page.style.PageStyleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class PageStyleJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((PageStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((PageStyleInfo) jsonModel, jSONObject);
    }

    /**
     * A null input does nothing; otherwise optInt stores 0 for any key that is missing or not
     * numeric.
     */
    private static void fromJson(PageStyleInfo pageStyleInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            pageStyleInfo.adStyle = jSONObject.optInt(AltStringDecoder.decode(new byte[0], 196));
            pageStyleInfo.pageType = jSONObject.optInt(StringDecoder.decode(new byte[0], 227));
        }
    }

    private static JSONObject toJson(PageStyleInfo pageStyleInfo, JSONObject jSONObject) {
        // A null target yields a new object; a given one is filled and returned.
        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        // Zero values are omitted: adStyle 3 with pageType 0 writes only the adStyle entry, and
        // optInt reads the missing pageType back as 0.
        if (pageStyleInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 167), pageStyleInfo.adStyle);
        }
        if (pageStyleInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[0], 160), pageStyleInfo.pageType);
        }
        return jSONObject;
    }
}
