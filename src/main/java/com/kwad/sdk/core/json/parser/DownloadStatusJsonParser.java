/*
 * Serializes a DownloadStatusMsg to and from a JSONObject: its status, url, package name, download
 * id, error and extra messages, start time, download time, file size, retry count and error code.
 * parseJson fills the model from JSON, and toJson writes it back. Each casts the model and
 * delegates to a stateless static helper. toJson omits null, empty and zero values, so the output
 * holds only fields that carry data.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.ByteStringDecoder;
import com.kwad.sdk.commercial.download.DownloadStatusMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.core.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class DownloadStatusJsonParser implements JsonParser {

    /**
     * Returns at once on a null object, so the model keeps whatever values it held before.
     */
    private static void fromJson(DownloadStatusMsg downloadStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives 0 here and for every other int and long read below, through the
        // optInt and optLong defaults.
        downloadStatus.status = json.optInt(StringDecoder.decode(new byte[]{}, 208));
        downloadStatus.url = json.optString(StringDecoder.decode(new byte[]{}, 187));
        // optString returns the text "null" for a JSON null value, and each string field below
        // maps it to an empty string so callers see one empty form.
        if (JSONObject.NULL.toString().equals(downloadStatus.url)) {
            downloadStatus.url = "";
        }
        downloadStatus.packageName = json.optString(ByteStringDecoder.decode(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(downloadStatus.packageName)) {
            downloadStatus.packageName = "";
        }
        downloadStatus.downloadId = json.optString(StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(downloadStatus.downloadId)) {
            downloadStatus.downloadId = "";
        }
        downloadStatus.errorMsg = json.optString(ByteStringDecoder.decode(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(downloadStatus.errorMsg)) {
            downloadStatus.errorMsg = "";
        }
        downloadStatus.extraMsg = json.optString(ByteStringDecoder.decode(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(downloadStatus.extraMsg)) {
            downloadStatus.extraMsg = "";
        }
        downloadStatus.startTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 106));
        downloadStatus.downloadTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 119));
        downloadStatus.fileSize = json.optLong(ByteStringDecoder.decode(new byte[]{}, 51));
        downloadStatus.retryCount = json.optInt(ByteStringDecoder.decode(new byte[]{}, 54));
        downloadStatus.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 86));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException when the model is some other JsonModel type.
        fromJson((DownloadStatusMsg) jsonModel, json);
    }

    /**
     * Fills the passed object, or a new one when it is null, and returns that same object, so a
     * caller can add these fields to an object it already built.
     */
    private static JSONObject toJson(DownloadStatusMsg downloadStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when it differs from its default: nonzero numbers, and
        // strings that are neither null nor empty.
        if (downloadStatus.status != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 51), downloadStatus.status);
        }
        if (!(downloadStatus.url == null || downloadStatus.url.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), downloadStatus.url);
        }
        if (!(downloadStatus.packageName == null || downloadStatus.packageName.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 133), downloadStatus.packageName);
        }
        if (!(downloadStatus.downloadId == null || downloadStatus.downloadId.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 115), downloadStatus.downloadId);
        }
        if (!(downloadStatus.errorMsg == null || downloadStatus.errorMsg.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 150), downloadStatus.errorMsg);
        }
        if (!(downloadStatus.extraMsg == null || downloadStatus.extraMsg.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 169), downloadStatus.extraMsg);
        }
        // For example, startTime 0 writes no key, and parsing the result back through optLong sets
        // startTime to 0 again, so skipped defaults survive a round trip.
        if (downloadStatus.startTime != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 243), downloadStatus.startTime);
        }
        if (downloadStatus.downloadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 173), downloadStatus.downloadTime);
        }
        if (downloadStatus.fileSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), downloadStatus.fileSize);
        }
        if (downloadStatus.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 62), downloadStatus.retryCount);
        }
        if (downloadStatus.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), downloadStatus.errorCode);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DownloadStatusMsg) jsonModel, json);
    }
}
