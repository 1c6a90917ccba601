/*
 * Converts a SwitchBridge.SwitchState model, a boolean enabled and an int mode, to and from JSON,
 * with each key decoded at runtime. parseJson overwrites both fields, and toJson writes only true
 * and nonzero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.StringCipher;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaSwitchJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.tachikoma.bridge.SwitchBridge.SwitchState state = (com.kwad.components.core.webview.tachikoma.bridge.SwitchBridge.SwitchState) model;
        if (json == null) {
            return;
        }
        // enabled falls back to false and mode to 0 when their keys are missing or unreadable.
        state.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 36));
        state.mode = json.optInt(StringCipher.decode(new byte[]{}, 49));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.tachikoma.bridge.SwitchBridge.SwitchState state = (com.kwad.components.core.webview.tachikoma.bridge.SwitchBridge.SwitchState) model;
        if (json == null) {
            json = new JSONObject();
        }
        // A state with enabled false and mode 0 yields the given object unchanged, or an empty new
        // one.
        if (state.enabled) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 18), state.enabled);
        }
        if (state.mode != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 123), state.mode);
        }
        return json;
    }
}
