/*
 * Reads and writes the single int value of a TachikomaExtraInfo, using decoded strings for the
 * keys and for the default value.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.util.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.TachikomaExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaExtraInfoParser implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final TachikomaExtraInfo info = (TachikomaExtraInfo) model;
        // The default string is parsed with new Integer on every call with a non-null json and
        // throws NumberFormatException if it is not an integer. It is used when the key is missing
        // or not numeric.
        if (json != null) {
            // The fallback value is itself stored as a decoded string.
            info.value = json.optInt(StringCipher.decode(new byte[]{}, 46), new Integer(StringCipher.decode(new byte[]{}, 116)).intValue());
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        JSONObject result;
        TachikomaExtraInfo info = (TachikomaExtraInfo) model;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // value is written every time, including when it is 0.
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 140), info.value);
        return result;
    }
}
