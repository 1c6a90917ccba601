/*
 * Copies download progress for the web bridge to and from JSON. The public methods cast the model
 * to JsBridgeDownloadInfo and delegate to a static reader and writer. These move progress, status,
 * total and so-far byte counts, and speed under keys built by the decode helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringUtil;
import com.kwad.components.core.webview.jshandler.DownloadStatusHandler.JsBridgeDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.decode.StringDecoder;

import org.json.JSONObject;

public final class JsBridgeDownloadInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		readFields((JsBridgeDownloadInfo) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return writeFields((JsBridgeDownloadInfo) jsonModel, jsonObject);
	}

	private static void readFields(JsBridgeDownloadInfo jsBridgeDownloadInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		} else {
			// optDouble returns NaN when the key is missing or not numeric, so progress and speed
			// can hold NaN after a read, while the int and long fields fall back to 0.
			jsBridgeDownloadInfo.progress = jsonObject.optDouble(StringUtil.decode(new byte[]{}, 245));
			jsBridgeDownloadInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 252));
			// optLong truncates a fractional number, so 1024.7 is stored as 1024.
			jsBridgeDownloadInfo.totalBytes = jsonObject.optLong(StringUtil.decode(new byte[]{}, 255));
			jsBridgeDownloadInfo.soFarBytes = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 122));
			jsBridgeDownloadInfo.speed = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 98));
			return;
		}
	}

	/**
	 * Fills and returns the caller's object, or a fresh one when null is passed.
	 */
	private static JSONObject writeFields(JsBridgeDownloadInfo jsBridgeDownloadInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Each field is written only when it is not zero. A download with status 0 and no bytes
		// yet adds no keys at all.
		if (jsBridgeDownloadInfo.progress != 0.0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 78), jsBridgeDownloadInfo.progress);
		}

		if (jsBridgeDownloadInfo.status != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 157), jsBridgeDownloadInfo.status);
		}

		if (jsBridgeDownloadInfo.totalBytes != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 235), jsBridgeDownloadInfo.totalBytes);
		}

		if (jsBridgeDownloadInfo.soFarBytes != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 233), jsBridgeDownloadInfo.soFarBytes);
		}

		if (jsBridgeDownloadInfo.speed != 0.0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 200), jsBridgeDownloadInfo.speed);
		}

		return jsonObject;
	}
}
