/*
 * Reads and writes an AdVideoPreCacheConfig through a JSONObject: an int size with a fallback
 * default and a boolean flag. Unlike the flag, the size is always written, even when it is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decoder.StringDecoder;

import org.json.JSONObject;

/**
 * 视频的预缓存配置参数
 */
public final class AdVideoPreCacheConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdVideoPreCacheConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdVideoPreCacheConfig) model, json);
    }

    private static void readFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is missing, the default comes from parsing a decoded string with new
        // Integer, which throws NumberFormatException if that string is not a whole number.
        adVideoPreCacheConfig.adVideoPreCacheSize = json.optInt(StringCipher.decode(new byte[]{}, 202), new Integer(StringDecoder.decode(new byte[]{}, 53)).intValue());
        // optBoolean gives false for a missing key and also accepts the strings "true" and
        // "false".
        adVideoPreCacheConfig.continueLoadingAll = json.optBoolean(StringCipher.decode(new byte[]{}, 209));
    }

    private static JSONObject writeFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written every time, so a size of 0 stays explicit instead of falling back to the
        // reader's default.
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 223), adVideoPreCacheConfig.adVideoPreCacheSize);
        // Only true is written; false is left out, and the reader reads that back as false.
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 95), adVideoPreCacheConfig.continueLoadingAll);
        }
        return json;
    }
}
