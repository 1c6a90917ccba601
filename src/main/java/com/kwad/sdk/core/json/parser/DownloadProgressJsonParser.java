/*
 * Converts a DownloadProgress model to and from a JSONObject: a double progress and speed, an int
 * status, and long total and so-far byte counts. parseJson and toJson cast the model and delegate
 * to static helpers that keep no state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.ByteStringDecoder;
import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.core.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonParser {

    private static void fromJson(DownloadProgress downloadProgress, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble gives NaN, not zero, for a missing or non-numeric key, while the optInt and
        // optLong reads below default to 0.
        downloadProgress.progress = json.optDouble(StringDecoder.decode(new byte[]{}, 68));
        downloadProgress.status = json.optInt(ByteStringDecoder.decode(new byte[]{}, 84));
        downloadProgress.totalBytes = json.optLong(StringDecoder.decode(new byte[]{}, 243));
        downloadProgress.soFarBytes = json.optLong(ByteStringDecoder.decode(new byte[]{}, 252));
        downloadProgress.speed = json.optDouble(StringDecoder.decode(new byte[]{}, 53));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not a DownloadProgress.
        fromJson((DownloadProgress) jsonModel, json);
    }

    /**
     * Writes into the given object, or into a new one if it is null, and returns it.
     */
    private static JSONObject toJson(DownloadProgress downloadProgress, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero-valued fields are left out. For example, status 0 writes no key, and reading that
        // back through optInt gives 0 again, so the round trip keeps the value.
        if (downloadProgress.progress != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 166), downloadProgress.progress);
        }
        if (downloadProgress.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), downloadProgress.status);
        }
        if (downloadProgress.totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), downloadProgress.totalBytes);
        }
        if (downloadProgress.soFarBytes != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 96), downloadProgress.soFarBytes);
        }
        if (downloadProgress.speed != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), downloadProgress.speed);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DownloadProgress) jsonModel, json);
    }
}
