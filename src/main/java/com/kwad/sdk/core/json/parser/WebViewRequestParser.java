/*
 * Moves the three string fields of a web card RequestParams (url, method and params) between the
 * model and a JSONObject. Parsing reads each with optString and turns both a missing key and a
 * JSON null into an empty string, so none of the three is null afterwards. Building writes only
 * strings that are non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringCodec;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.text.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class WebViewRequestParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        parseFields((com.kwad.sdk.core.webview.handler.WebCardRequestHandler.RequestParams) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return buildJson((com.kwad.sdk.core.webview.handler.WebCardRequestHandler.RequestParams) model, json);
    }

    private static void parseFields(com.kwad.sdk.core.webview.handler.WebCardRequestHandler.RequestParams requestParams, JSONObject json) {
        if (json == null) return;
        // a JSON null comes back from optString as the text "null"
        requestParams.url = json.optString(StringCodec.decode(new byte[]{}, 246));
        // The same check is repeated for each field; a field left as "null" would be written back
        // by buildJson as that literal text.
        if (JSONObject.NULL.toString().equals(requestParams.url)) {
            requestParams.url = "";
        }
        // A real string value "null" is cleared as well, since here it cannot be told apart from a
        // JSON null.
        requestParams.method = json.optString(StringDecoder.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(requestParams.method)) {
            requestParams.method = "";
        }
        // params is kept as a raw string; a nested object or array under this key comes back from
        // optString as its JSON text.
        requestParams.params = json.optString(StringCodec.decode(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(requestParams.params)) {
            requestParams.params = "";
        }
    }

    private static JSONObject buildJson(com.kwad.sdk.core.webview.handler.WebCardRequestHandler.RequestParams requestParams, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Empty strings are skipped, and reading the output back gives "" again for those keys
        // through optString's default.
        if (null != requestParams.url && !requestParams.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), requestParams.url);
        }
        if (null != requestParams.method && !requestParams.method.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 192), requestParams.method);
        }
        if (null != requestParams.params && !requestParams.params.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 121), requestParams.params);
        }
        return json;
    }
}
