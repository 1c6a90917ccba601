/*
 * Handles the two fields of AdStyleInfo.FeedAdInfo: a templateConfig string and a heightRatio
 * double. parseJson overwrites both from a non-null object. toJson skips an empty string and a
 * ratio of exactly 0.0.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class FeedAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdStyleInfo.FeedAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.FeedAdInfo) model, json);
    }

    private static void parseJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject json) {
        if (json != null) {
            feedAdInfo.templateConfig = json.optString(StringDecoder.decode(new byte[]{}, 235));
            if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
                feedAdInfo.templateConfig = "";
            }
            // optDouble returns NaN, not 0, when the key is missing or the value cannot be read as
            // a number. After parsing, heightRatio is therefore not always a finite value.
            feedAdInfo.heightRatio = json.optDouble(StringDecoder.decode(new byte[]{}, 224));
        }
    }

    private static JSONObject toJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(feedAdInfo.templateConfig == null || feedAdInfo.templateConfig.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 140), feedAdInfo.templateConfig);
        }
        // Only exactly 0.0 is dropped; a ratio such as 0.5 or -1.0 is written.
        if (feedAdInfo.heightRatio != 0.0d) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 175), feedAdInfo.heightRatio);
        }
        return json;
    }
}
