/*
 * Converts an HttpResponseInfo to and from a JSONObject: a status code, three text fields and a
 * nested HttpResponseDetail. The JsonParser entry points cast the JsonModel and delegate to the
 * static helpers. Parsing reads the flat fields first, then builds a new HttpResponseDetail that
 * parses its own sub-object. Writing emits only the fields that are nonzero or nonempty, then
 * nests the detail through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.resource.model.HttpResponseDetail;
import com.kwad.sdk.core.webview.resource.model.HttpResponseInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class HttpResponseParser implements JsonParser {
    /**
     * A null object returns without touching the model. Otherwise, absent keys set status to 0 and
     * the strings to the empty string, which is the optString default.
     */
    private static void fromJson(HttpResponseInfo httpresponseinfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        httpresponseinfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 44));
        httpresponseinfo.contentEncoding = jsonObject.optString(StringDecoder.decode(new byte[]{}, 2));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(httpresponseinfo.contentEncoding)) {
            httpresponseinfo.contentEncoding = "";
        }
        httpresponseinfo.contentType = jsonObject.optString(StringUtil.decode(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(httpresponseinfo.contentType)) {
            httpresponseinfo.contentType = "";
        }
        httpresponseinfo.body = jsonObject.optString(StringUtil.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(httpresponseinfo.body)) {
            httpresponseinfo.body = "";
        }
        // Every parse replaces any earlier detail with a fresh HttpResponseDetail, even when the
        // sub-object is missing and optJSONObject returns null. What happens with that null is up
        // to the detail's own parseJson.
        httpresponseinfo.responseDetail = new HttpResponseDetail();
        httpresponseinfo.responseDetail.parseJson(jsonObject.optJSONObject(StringUtil.decode(new byte[]{}, 254)));
    }

    private static JSONObject toJson(HttpResponseInfo httpresponseinfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (httpresponseinfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 164), httpresponseinfo.status);
        }
        // Empty and null strings are both skipped, so a contentEncoding of "" produces no key at
        // all.
        if (httpresponseinfo.contentEncoding != null && !httpresponseinfo.contentEncoding.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 34), httpresponseinfo.contentEncoding);
        }
        if (httpresponseinfo.contentType != null && !httpresponseinfo.contentType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 154), httpresponseinfo.contentType);
        }
        if (httpresponseinfo.body != null && !httpresponseinfo.body.equals("")) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 115), httpresponseinfo.body);
        }
        // The detail is always passed to putModel, unlike the flat fields. Whether a null detail
        // adds a key depends on JsonUtils.putModel.
        JsonUtils.putModel(jsonObject, StringUtil.decode(new byte[]{}, 138), httpresponseinfo.responseDetail);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonObject) {
        fromJson((HttpResponseInfo) jsonmodel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonObject) {
        return toJson((HttpResponseInfo) jsonmodel, jsonObject);
    }
}
