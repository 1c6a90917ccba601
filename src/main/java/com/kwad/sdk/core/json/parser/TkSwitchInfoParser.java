/*
 * Maps the single enabled flag of a StateInfo model to and from JSON, writing the key only when
 * the flag is true.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecryptor;
import com.kwad.components.core.webview.tachikoma.model.StateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.core.decoder.StringDecoder;

import org.json.JSONObject;

public final class TkSwitchInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((StateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((StateInfo) model, json);
    }

    private static void parseFields(StateInfo stateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false for a missing or non-boolean value, whereas the earlier null
        // check leaves the previous value untouched.
        stateInfo.enabled = json.optBoolean(StringDecryptor.decode(new byte[]{}, 211));
    }

    private static JSONObject writeFields(StateInfo stateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // false is not written, and leaving it out matches the false default the reader falls back
        // to.
        if (stateInfo.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 30), stateInfo.enabled);
        }
        return json;
    }
}
