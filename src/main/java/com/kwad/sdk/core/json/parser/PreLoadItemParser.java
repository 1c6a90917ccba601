/*
 * Converts a splash PreLoadItem to and from JSON, covering two long fields, a string id and an int
 * type. Parsing uses opt getters that default to 0 or an empty string and maps a JSON null id to
 * an empty string. Building omits every field that holds its default, so an item with all defaults
 * adds nothing to the target object.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringCodec;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.text.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class PreLoadItemParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        parseFields((com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return buildJson((com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem) model, json);
    }

    private static void parseFields(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        if (json == null) return;
        // optLong returns 0 when the key is absent or its value cannot be read as a number.
        preLoadItem.cacheTime = json.optLong(StringCodec.decode(new byte[]{}, 59));
        preLoadItem.expiredTime = json.optLong(StringCodec.decode(new byte[]{}, 15));
        // optString returns "" for a missing key, so after the check below preloadId is never
        // null.
        preLoadItem.preloadId = json.optString(StringCodec.decode(new byte[]{}, 148));
        // a JSON null comes back from optString as the text "null"
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            // An actual string value "null" also matches the test and is stored as empty too.
            preLoadItem.preloadId = "";
        }
        preLoadItem.materialType = json.optInt(StringCodec.decode(new byte[]{}, 159));
    }

    private static JSONObject buildJson(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (preLoadItem.cacheTime != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 122), preLoadItem.cacheTime);
        }
        if (preLoadItem.expiredTime != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 175), preLoadItem.expiredTime);
        }
        // Both null and "" count as no id and are not written, which matches what parsing produces
        // for a missing key.
        if (null != preLoadItem.preloadId && !preLoadItem.preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), preLoadItem.preloadId);
        }
        if (preLoadItem.materialType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 165), preLoadItem.materialType);
        }
        return json;
    }
}
