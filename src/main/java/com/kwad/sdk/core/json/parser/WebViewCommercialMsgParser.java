/*
 * Serialises WebViewCommercialMsg, which holds string fields, two nested JSONObjects and a double,
 * to and from a JSONObject. parseJson and toJson cast the model and delegate to readFields and
 * writeFields. The strings follow one rule both ways: a missing or null value becomes "" on read,
 * and an empty or null value is skipped on write. The nested objects and the double follow other
 * rules, noted where they are handled.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.util;
import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((WebViewCommercialMsg) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((WebViewCommercialMsg) jsonmodel, jsonobject);
    }

    private static void readFields(WebViewCommercialMsg webviewcommercialmsg, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        webviewcommercialmsg.category = jsonobject.optString(StringDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(webviewcommercialmsg.category)) {
            webviewcommercialmsg.category = "";
        }
        webviewcommercialmsg.tag = jsonobject.optString(util.decode(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(webviewcommercialmsg.tag)) {
            webviewcommercialmsg.tag = "";
        }
        webviewcommercialmsg.primaryKey = jsonobject.optString(StringDecoder.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(webviewcommercialmsg.primaryKey)) {
            webviewcommercialmsg.primaryKey = "";
        }
        // optJSONObject returns null when the key is missing or holds something that is not an
        // object, so msg and extraParam may be null after reading, unlike the string fields.
        webviewcommercialmsg.msg = jsonobject.optJSONObject(util.decode(new byte[]{}, 102));
        webviewcommercialmsg.extraParam = jsonobject.optJSONObject(util.decode(new byte[]{}, 164));
        webviewcommercialmsg.eventId = jsonobject.optString(util.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(webviewcommercialmsg.eventId)) {
            webviewcommercialmsg.eventId = "";
        }
        // optDouble returns NaN, not 0, when the key is missing or its value is not numeric.
        webviewcommercialmsg.rate = jsonobject.optDouble(util.decode(new byte[]{}, 201));
        webviewcommercialmsg.suffixRatio = jsonobject.optString(util.decode(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(webviewcommercialmsg.suffixRatio)) {
            webviewcommercialmsg.suffixRatio = "";
        }
    }

    private static JSONObject writeFields(WebViewCommercialMsg webviewcommercialmsg, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (webviewcommercialmsg.category != null && !webviewcommercialmsg.category.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 234), webviewcommercialmsg.category);
        }
        if (webviewcommercialmsg.tag != null && !webviewcommercialmsg.tag.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 47), webviewcommercialmsg.tag);
        }
        if (webviewcommercialmsg.primaryKey != null && !webviewcommercialmsg.primaryKey.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 107), webviewcommercialmsg.primaryKey);
        }
        // msg and extraParam are passed to putValue with no null check, so whatever putValue does
        // with a null object applies here.
        JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 53), webviewcommercialmsg.msg);
        JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 217), webviewcommercialmsg.extraParam);
        if (webviewcommercialmsg.eventId != null && !webviewcommercialmsg.eventId.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 86), webviewcommercialmsg.eventId);
        }
        // rate is compared with 0 as a double, so 0.0 and -0.0 are skipped and a value such as 0.5
        // is written.
        if (webviewcommercialmsg.rate != 0) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 91), webviewcommercialmsg.rate);
        }
        if (webviewcommercialmsg.suffixRatio != null && !webviewcommercialmsg.suffixRatio.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 131), webviewcommercialmsg.suffixRatio);
        }
        return jsonobject;
    }
}
