/*
 * Maps the status, progress, soFarBytes, totalBytes and errorCode of
 * AppDownloadHandler.JsDownloadStatus to and from a JSONObject. parseJson reads absent fields as
 * 0, and toJson leaves out fields that are 0. The public methods cast the model and delegate to
 * private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.k.util.TextDecoder;
import com.kwad.components.core.webview.jshandler.AppDownloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.support.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class JsDownloadStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((AppDownloadHandler.JsDownloadStatus) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((AppDownloadHandler.JsDownloadStatus) model, jSONObject);
    }

    /**
     * A null object returns at once and leaves the status fields unchanged.
     */
    private static void parseJson(AppDownloadHandler.JsDownloadStatus jsDownloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong return 0 for a missing or non-numeric value. soFarBytes and
        // totalBytes are read as long, so counts above Integer.MAX_VALUE fit.
        jsDownloadStatus.status = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 3));
        jsDownloadStatus.progress = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 253));
        jsDownloadStatus.soFarBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 55));
        jsDownloadStatus.totalBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 97));
        jsDownloadStatus.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 239));
    }

    /**
     * A null target gets a new JSONObject. Otherwise fields are written into the caller's object,
     * which is returned.
     */
    private static JSONObject toJson(AppDownloadHandler.JsDownloadStatus jsDownloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Here 0 means unset, so a status or errorCode of 0 is never written. For example,
        // progress 0 adds no key, and the reader then gets 0 again from optInt.
        if (jsDownloadStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 135), jsDownloadStatus.status);
        }
        if (jsDownloadStatus.progress != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 233), jsDownloadStatus.progress);
        }
        if (jsDownloadStatus.soFarBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 19), jsDownloadStatus.soFarBytes);
        }
        if (jsDownloadStatus.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 35), jsDownloadStatus.totalBytes);
        }
        if (jsDownloadStatus.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 22), jsDownloadStatus.errorCode);
        }
        return jSONObject;
    }
}
