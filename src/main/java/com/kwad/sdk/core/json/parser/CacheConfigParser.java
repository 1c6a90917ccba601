/*
 * Reads and writes an ActivityHookConfig as JSON: two longs, a double and four lists, one of plain
 * strings and three of nested models that each parse their own element object. Parsing runs top to
 * bottom with the opt getters, so absent or mistyped keys fall back to defaults or empty lists
 * instead of throwing. Writing mirrors it, skipping numeric fields equal to zero and always
 * passing all four lists to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringCodec;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import shield.runtime.text.codec.decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CacheConfigParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        parseFields((com.kwad.sdk.report2.ActivityHookConfig) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return buildJson((com.kwad.sdk.report2.ActivityHookConfig) model, json);
    }

    private static void parseFields(com.kwad.sdk.report2.ActivityHookConfig activityHookConfig, JSONObject json) {
        // A null object returns before any field is touched, so the model keeps whatever values it
        // had.
        if (json == null) return;
        activityHookConfig.funcSwitch = json.optLong(StringCodec.decode(new byte[]{}, 126));
        // Each list is reset to a fresh ArrayList before its key is read, so a config without that
        // array ends with an empty list, never null or stale entries.
        activityHookConfig.strings = new ArrayList<>();
        JSONArray stringArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 106));
        if (stringArray != null) {
            for (int i = 0; i < stringArray.length(); i += 1) {
                // opt returns the raw element and it is cast straight to String, with no
                // conversion of numbers or other types.
                activityHookConfig.strings.add((String) stringArray.opt(i));
            }
        }
        activityHookConfig.hookTargets = new ArrayList<>();
        JSONArray hookTargetArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 145));
        if (hookTargetArray != null) {
            for (int i = 0; i < hookTargetArray.length(); i += 1) {
                com.kwad.sdk.report2.ActivityHookConfig.HookTarget hookTarget = new com.kwad.sdk.report2.ActivityHookConfig.HookTarget();
                // A non-object element reaches parseJson as null, since optJSONObject returns null
                // for it.
                hookTarget.parseJson(hookTargetArray.optJSONObject(i));
                activityHookConfig.hookTargets.add(hookTarget);
            }
        }
        activityHookConfig.byteCount = json.optLong(StringDecoder.decode(new byte[]{}, 242));
        // optDouble falls back to NaN, not 0, when the key is missing or not numeric.
        activityHookConfig.sampleRate = json.optDouble(StringDecoder.decode(new byte[]{}, 30));
        activityHookConfig.reflectChains = new ArrayList<>();
        JSONArray reflectChainArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 85));
        if (reflectChainArray != null) {
            for (int i = 0; i < reflectChainArray.length(); i += 1) {
                com.kwad.sdk.reflect.ReflectChain reflectChain = new com.kwad.sdk.reflect.ReflectChain();
                reflectChain.parseJson(reflectChainArray.optJSONObject(i));
                activityHookConfig.reflectChains.add(reflectChain);
            }
        }
        activityHookConfig.cardGroups = new ArrayList<>();
        JSONArray cardGroupArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 143));
        if (cardGroupArray != null) {
            for (int i = 0; i < cardGroupArray.length(); i += 1) {
                com.kwad.sdk.reflect.CardGroup cardGroup = new com.kwad.sdk.reflect.CardGroup();
                cardGroup.parseJson(cardGroupArray.optJSONObject(i));
                activityHookConfig.cardGroups.add(cardGroup);
            }
        }
    }

    private static JSONObject buildJson(com.kwad.sdk.report2.ActivityHookConfig activityHookConfig, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Zero-valued numbers are left out; parsing reads a missing long key as 0 again, so such
        // values survive the round trip.
        if (activityHookConfig.funcSwitch != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 168), activityHookConfig.funcSwitch);
        }
        // The lists have no emptiness check, so even an empty list is passed to putValue.
        JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 83), activityHookConfig.strings);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), activityHookConfig.hookTargets);
        if (activityHookConfig.byteCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), activityHookConfig.byteCount);
        }
        // NaN is not equal to 0, so a NaN read from a missing key passes this test and is handed
        // to putValue.
        if (activityHookConfig.sampleRate != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 59), activityHookConfig.sampleRate);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 20), activityHookConfig.reflectChains);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), activityHookConfig.cardGroups);
        return json;
    }
}
