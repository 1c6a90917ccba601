/*
 * Reads and writes the single int status of a StatusHandler.StatusData through the JsonParser
 * interface; each key comes from a decode call, and a wrong model type fails at the cast.
 */
package com.kwad.sdk.core.json.parser;

import com.stringcodec.text.StringUtil;
import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringdecoder.runtime.support.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class AdStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseStatus((StatusHandler.StatusData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((StatusHandler.StatusData) model, json);
    }

    private static void parseStatus(StatusHandler.StatusData data, JSONObject json) {
        // A null json leaves status unchanged, and a missing key sets it to 0.
        if (json != null) {
            data.status = json.optInt(StringUtil.decode(new byte[]{}, 10));
        }
    }

    private static JSONObject toJson(StatusHandler.StatusData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A status of 0 is omitted, and optInt reads a missing key back as 0 anyway.
        if (data.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), data.status);
        }

        return json;
    }
}
