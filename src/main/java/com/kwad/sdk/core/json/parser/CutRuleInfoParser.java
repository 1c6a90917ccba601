/*
 * Converts three integer layout measurements between an AdInfo.CutRuleInfo model and a JSONObject.
 * parseJson and toJson cast the model and call the static reader and writer. Reading defaults
 * missing values to 0, and writing leaves out any value that is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoderUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readCutRuleInfo((AdInfo.CutRuleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeCutRuleInfo((AdInfo.CutRuleInfo) model, json);
    }

    private static void readCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing key or a value that cannot be read as a number, so a
        // corrupt entry silently becomes 0.
        cutRuleInfo.picHeight = json.optInt(StringDecoder.decode(new byte[0], 113));
        cutRuleInfo.viewTopMargin = json.optInt(StringDecoder.decode(new byte[0], 97));
        cutRuleInfo.safeAreaHeight = json.optInt(StringDecoder.decode(new byte[0], 119));
    }

    private static JSONObject writeCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-zero values are written. A layout with picHeight 0, viewTopMargin 12 and
        // safeAreaHeight 0 produces one key, and reading it back restores the zeros by default.
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 233), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 236), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 22), cutRuleInfo.safeAreaHeight);
        }
        return json;
    }
}
