/*
 * Converts the parameters exchanged with a web-view JavaScript handler, a flag, a text, an integer
 * and a nested template configuration, between JsParamsHandler.JsParams and a JSONObject.
 * parseJson and toJson cast the model and delegate to the static reader and writer. Default values
 * are omitted on write and restored on read.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoderUtil;
import com.kwad.components.core.webview.jshandler.JsParamsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.model.TemplateConfig2;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class JsParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJsParams((JsParamsHandler.JsParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJsParams((JsParamsHandler.JsParams) model, json);
    }

    private static void readJsParams(JsParamsHandler.JsParams jsParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false when the key is absent or not a boolean, which matches the
        // writer's habit of omitting false.
        jsParams.enabled = json.optBoolean(StringDecoder.decode(new byte[0], 245));
        jsParams.text = json.optString(StringDecoderUtil.decode(new byte[0], 242));
        if (JSONObject.NULL.toString().equals(jsParams.text)) {
            jsParams.text = "";
        }
        jsParams.value = json.optInt(StringDecoderUtil.decode(new byte[0], 53));
        // A new TemplateConfig2 replaces any existing one on every read and parses its own
        // sub-object, which may be null.
        jsParams.templateConfig = new TemplateConfig2();
        jsParams.templateConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 152)));
    }

    private static JSONObject writeJsParams(JsParamsHandler.JsParams jsParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag is written. Because a missing key reads back as false, a false value
        // survives the round trip without being stored.
        if (jsParams.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 40), jsParams.enabled);
        }
        String text = jsParams.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 132), jsParams.text);
        }
        if (jsParams.value != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 153), jsParams.value);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[0], 61), jsParams.templateConfig);
        return json;
    }
}
