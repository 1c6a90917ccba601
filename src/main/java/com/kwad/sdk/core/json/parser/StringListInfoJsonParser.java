/*
 * Converts RemoteConfigManager.Settings2 to and from JSON; it holds three string lists and one
 * int. On parse each list is rebuilt from scratch by copying array elements one by one, and an
 * absent or non-array key leaves that list empty rather than null. Serializing writes all three
 * lists unconditionally and the int only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config2.RemoteConfigManager;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((RemoteConfigManager.Settings2) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((RemoteConfigManager.Settings2) jsonModel, json);
    }

    private static void parseFromJson(RemoteConfigManager.Settings2 settings2, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new list replaces whatever an earlier parse stored in allowedTags.
        settings2.allowedTags = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 20));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // opt returns the raw element, and the cast throws ClassCastException for a
                // number, object or JSON null. An array such as ["a", 1] stops the parse at its
                // second element and leaves the later fields as they were.
                settings2.allowedTags.add((String) array.opt(i));
            }
        }
        // A missing or non-numeric value gives 0, which the serializer then omits.
        settings2.minVersion = json.optInt(ByteDecoder.decode(new byte[]{}, 117));
        settings2.blockedApps = new ArrayList();
        // Same copy pattern as allowedTags, with the same cast rule for each element.
        JSONArray array2 = json.optJSONArray(ByteDecoder.decode(new byte[]{}, 80));
        if (array2 != null) {
            for (int i2 = 0; i2 < array2.length(); i2++) {
                settings2.blockedApps.add((String) array2.opt(i2));
            }
        }
        settings2.allowedDomains = new ArrayList();
        // Same copy pattern again for allowedDomains.
        JSONArray array3 = json.optJSONArray(ByteDecoder.decode(new byte[]{}, 91));
        if (array3 != null) {
            for (int i3 = 0; i3 < array3.length(); i3++) {
                settings2.allowedDomains.add((String) array3.opt(i3));
            }
        }
    }

    private static JSONObject serializeToJson(RemoteConfigManager.Settings2 settings2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The lists are passed without an empty check, so an empty list is written as well.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), settings2.allowedTags);
        if (settings2.minVersion != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), settings2.minVersion);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), settings2.blockedApps);
        JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 248), settings2.allowedDomains);
        return json;
    }
}
