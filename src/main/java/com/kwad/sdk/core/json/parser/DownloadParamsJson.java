/*
 * Copies download settings between a DownloadParams model and a JSONObject, in both directions.
 * parseJson and toJson cast the general JsonModel to DownloadParams and pass it to readFromJson or
 * writeToJson, which handle each field in a fixed order. Reading fills every field, so a missing
 * key leaves a text field empty, a number at zero and a flag false. Writing skips fields that hold
 * those defaults, so the written object carries only values that are set. Each key string is
 * produced by a decode call at the point where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.text.util.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import text.codec.util.decode.impl.StringDecoder;

import org.json.JSONObject;

/**
 * Reads {@link DownloadParams} from JSON and writes it back; empty or default values are not written.
 */
public final class DownloadParamsJson implements JsonParser {
    /**
     * A null object returns at once and leaves the model unchanged. Otherwise every field is
     * assigned, so values set before the call are replaced even when their key is missing, because
     * the opt getters then return their defaults.
     */
    private static void readFromJson(DownloadParams downloadParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        downloadParams.mDownloadid = jsonObject.optString(StringDecoder.decode(new byte[]{}, 28));
        // optString gives back the text of JSONObject.NULL for a JSON null, so that text is mapped
        // to an empty string. For example, a null stored under this key reads as "" rather than
        // "null". A real value that equals that text is cleared the same way.
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = jsonObject.optString(StringDecoder.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = jsonObject.optString(StringLookup.decode(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = jsonObject.optString(StringDecoder.decode(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // Numbers need no null check: optLong and optInt give 0 when the key is missing or its
        // value cannot be read as a number.
        downloadParams.mAppSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 29));
        downloadParams.mFileMd5 = jsonObject.optString(StringLookup.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = jsonObject.optString(StringLookup.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = jsonObject.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = jsonObject.optString(StringDecoder.decode(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        downloadParams.mTaskId = jsonObject.optInt(StringLookup.decode(new byte[]{}, 137));
        downloadParams.filePath = jsonObject.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // optBoolean gives false for a missing or unreadable value, which matches the flag's
        // default.
        downloadParams.requestInstallPermission = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 61));
        downloadParams.downloadEnablePause = jsonObject.optBoolean(StringLookup.decode(new byte[]{}, 32));
        downloadParams.downloadPlace = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 66));
    }

    /**
     * A null target gets a fresh object. A given object is filled in place and returned, so a
     * caller can add these fields to an object it already holds.
     */
    private static JSONObject writeToJson(DownloadParams downloadParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are both skipped. Reading a missing key gives "" anyway, so the
        // model sees no difference between the two.
        if (downloadParams.mDownloadid != null && !downloadParams.mDownloadid.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 179), downloadParams.mDownloadid);
        }
        if (downloadParams.mAppName != null && !downloadParams.mAppName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 230), downloadParams.mAppName);
        }
        if (downloadParams.mPkgname != null && !downloadParams.mPkgname.equals("")) {
            JsonUtils.putValue(jsonObject, StringLookup.decode(new byte[]{}, 106), downloadParams.mPkgname);
        }
        if (downloadParams.mVersion != null && !downloadParams.mVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringLookup.decode(new byte[]{}, 196), downloadParams.mVersion);
        }
        if (downloadParams.mVersionCode != null && !downloadParams.mVersionCode.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 144), downloadParams.mVersionCode);
        }
        // A zero size counts as unset and is left out, because a missing key reads back as zero.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), downloadParams.mAppSize);
        }
        if (downloadParams.mFileMd5 != null && !downloadParams.mFileMd5.equals("")) {
            JsonUtils.putValue(jsonObject, StringLookup.decode(new byte[]{}, 238), downloadParams.mFileMd5);
        }
        if (downloadParams.mFileUrl != null && !downloadParams.mFileUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringLookup.decode(new byte[]{}, 217), downloadParams.mFileUrl);
        }
        if (downloadParams.mAppIcon != null && !downloadParams.mAppIcon.equals("")) {
            JsonUtils.putValue(jsonObject, StringLookup.decode(new byte[]{}, 37), downloadParams.mAppIcon);
        }
        if (downloadParams.mShortDesc != null && !downloadParams.mShortDesc.equals("")) {
            JsonUtils.putValue(jsonObject, StringLookup.decode(new byte[]{}, 44), downloadParams.mShortDesc);
        }
        // The task id and download place follow the same rule as the size: zero is not written.
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), downloadParams.mTaskId);
        }
        if (downloadParams.filePath != null && !downloadParams.filePath.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 81), downloadParams.filePath);
        }
        // Flags are written only when true, because false is what optBoolean returns for a missing
        // key.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(jsonObject, StringLookup.decode(new byte[]{}, 200), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 29), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(jsonObject, StringLookup.decode(new byte[]{}, 244), downloadParams.downloadPlace);
        }
        return jsonObject;
    }

    /**
     * The cast expects a DownloadParams. Any other JsonModel throws ClassCastException before any
     * field is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFromJson((DownloadParams) model, jsonObject);
    }

    /**
     * Returns the object that writeToJson created or filled. The cast has the same requirement as
     * in parseJson.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeToJson((DownloadParams) model, jsonObject);
    }
}
