/*
 * Serializes the four int fields of a StreamRequest.StreamInfo model: streamType and three
 * parameters. parseJson overwrites all four from the JSON, defaulting each to 0, and toJson writes
 * only the nonzero ones into the given or a new JSONObject. Each read and write key is produced by
 * its own StringCipher or StringDecoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.StringCipher;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class StreamInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.request.model.StreamRequest.StreamInfo info = (com.kwad.components.core.request.model.StreamRequest.StreamInfo) model;
        if (json == null) {
            return;
        }
        // Each optInt call is independent, so a missing key zeroes just that field; for instance
        // {streamType:2} leaves the three parameters at 0.
        info.streamType = json.optInt(StringCipher.decode(new byte[]{}, 90));
        info.primaryParam = json.optInt(StringCipher.decode(new byte[]{}, 141));
        info.secondaryParam = json.optInt(StringDecoder.decode(new byte[]{}, 123));
        info.tertiaryParam = json.optInt(StringCipher.decode(new byte[]{}, 234));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.request.model.StreamRequest.StreamInfo info = (com.kwad.components.core.request.model.StreamRequest.StreamInfo) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Negative values are written, since only 0 is skipped.
        if (info.streamType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 175), info.streamType);
        }
        if (info.primaryParam != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), info.primaryParam);
        }
        if (info.secondaryParam != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), info.secondaryParam);
        }
        if (info.tertiaryParam != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), info.tertiaryParam);
        }
        return json;
    }
}
