/*
 * Maps four string fields of an HttpResponseDetail to and from a JSONObject; parseJson and toJson
 * cast the model and delegate to readFields and writeFields, which share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.HttpResponseDetail;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class WebViewInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((HttpResponseDetail) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((HttpResponseDetail) model, json);
    }

    /**
     * A null json leaves the model untouched; otherwise all four fields are overwritten, so a key
     * missing from the input clears a previously set value to "".
     */
    private static void readFields(HttpResponseDetail httpResponseDetail, JSONObject json) {
        if (json != null) {
            httpResponseDetail.url = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 102));
            // optString returns "null" for a JSON null, and that text is replaced by "" here and
            // for each field below; an html body that is literally the text null also becomes "".
            if (JSONObject.NULL.toString().equals(httpResponseDetail.url)) {
                httpResponseDetail.url = "";
            }
            httpResponseDetail.html = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 27));
            if (JSONObject.NULL.toString().equals(httpResponseDetail.html)) {
                httpResponseDetail.html = "";
            }
            httpResponseDetail.cacheKey = json.optString(lerq.oOOOoOOO(new byte[]{}, 54));
            if (JSONObject.NULL.toString().equals(httpResponseDetail.cacheKey)) {
                httpResponseDetail.cacheKey = "";
            }
            httpResponseDetail.mimeType = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 107));
            if (JSONObject.NULL.toString().equals(httpResponseDetail.mimeType)) {
                httpResponseDetail.mimeType = "";
            }
        }
    }

    /**
     * Fills and returns the caller's object, or a new one when null; each field is written only
     * when neither null nor "", so e.g. a detail with only url set yields a one-key object.
     */
    private static JSONObject writeFields(HttpResponseDetail httpResponseDetail, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (httpResponseDetail.url != null && !httpResponseDetail.url.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 111), httpResponseDetail.url);
        }
        if (httpResponseDetail.html != null && !httpResponseDetail.html.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 200), httpResponseDetail.html);
        }
        if (httpResponseDetail.cacheKey != null && !httpResponseDetail.cacheKey.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 94), httpResponseDetail.cacheKey);
        }
        if (httpResponseDetail.mimeType != null && !httpResponseDetail.mimeType.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 87), httpResponseDetail.mimeType);
        }
        return json;
    }
}
