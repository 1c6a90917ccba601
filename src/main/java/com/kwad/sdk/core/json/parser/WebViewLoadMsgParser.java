/*
 * Moves WebViewLoadMsg's url, state, interval, failReason and costTime between the model and a
 * JSONObject for the JsonParser interface, with parseJson and toJson casting and delegating to
 * readFields and writeFields. interval and costTime are kept as strings, so numeric JSON values
 * come back in text form: a value 120 is read as "120".
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.util;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((WebViewLoadMsg) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((WebViewLoadMsg) jsonmodel, jsonobject);
    }

    private static void readFields(WebViewLoadMsg webviewloadmsg, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        webviewloadmsg.url = jsonobject.optString(util.decode(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(webviewloadmsg.url)) {
            webviewloadmsg.url = "";
        }
        // state defaults to 0 when the key is missing, and writeFields leaves out 0, so a zero
        // state does not come back as an explicit key after a round trip.
        webviewloadmsg.state = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 227));
        webviewloadmsg.interval = jsonobject.optString(StringDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(webviewloadmsg.interval)) {
            webviewloadmsg.interval = "";
        }
        webviewloadmsg.failReason = jsonobject.optString(util.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(webviewloadmsg.failReason)) {
            webviewloadmsg.failReason = "";
        }
        webviewloadmsg.costTime = jsonobject.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(webviewloadmsg.costTime)) {
            webviewloadmsg.costTime = "";
        }
    }

    private static JSONObject writeFields(WebViewLoadMsg webviewloadmsg, JSONObject jsonobject) {
        // Each field is written only when set, meaning non-empty for strings and non-zero for
        // state, and the caller's object is filled in place and returned.
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (webviewloadmsg.url != null && !webviewloadmsg.url.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 184), webviewloadmsg.url);
        }
        if (webviewloadmsg.state != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 59), webviewloadmsg.state);
        }
        if (webviewloadmsg.interval != null && !webviewloadmsg.interval.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 125), webviewloadmsg.interval);
        }
        if (webviewloadmsg.failReason != null && !webviewloadmsg.failReason.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 78), webviewloadmsg.failReason);
        }
        if (webviewloadmsg.costTime != null && !webviewloadmsg.costTime.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 69), webviewloadmsg.costTime);
        }
        return jsonobject;
    }
}
