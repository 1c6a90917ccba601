/*
 * Maps a DefaultConfigItem.ConfigEntry's key and value strings to and from a JSONObject through
 * the JsonParser interface: parseJson and toJson cast the model and hand it to readFields and
 * writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.DefaultConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ConfigItemAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException when any other JsonModel type is passed in.
        readFields((DefaultConfigItem.ConfigEntry) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((DefaultConfigItem.ConfigEntry) model, json);
    }

    private static void readFields(DefaultConfigItem.ConfigEntry configEntry, JSONObject json) {
        if (json != null) {
            configEntry.configKey = json.optString(lerq.oOOOoOOO(new byte[]{}, 19));
            // optString turns a JSON null into the text "null", so that text is stored as ""
            // instead, even when it arrived as a real string.
            if (JSONObject.NULL.toString().equals(configEntry.configKey)) {
                configEntry.configKey = "";
            }
            configEntry.configValue = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 253));
            if (JSONObject.NULL.toString().equals(configEntry.configValue)) {
                configEntry.configValue = "";
            }
        }
    }

    /**
     * Fills the caller's object, or a new one when null, and returns it; null or empty strings are
     * left out, so reading the result back gives "" for them again.
     */
    private static JSONObject writeFields(DefaultConfigItem.ConfigEntry configEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (configEntry.configKey != null && !configEntry.configKey.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 188), configEntry.configKey);
        }
        if (configEntry.configValue != null && !configEntry.configValue.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 175), configEntry.configValue);
        }
        return json;
    }
}
