/*
 * Copies the single content string of a bridge message to and from JSON. The public methods cast
 * the model to JsBridgeContentInfo and use a static reader and writer. The key name is produced at
 * run time by the decode helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadStatusHandler.JsBridgeContentInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.decode.StringDecoder;

import org.json.JSONObject;

public final class JsBridgeContentInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		readFields((JsBridgeContentInfo) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return writeFields((JsBridgeContentInfo) jsonModel, jsonObject);
	}

	private static void readFields(JsBridgeContentInfo jsBridgeContentInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		} else {
			jsBridgeContentInfo.content = jsonObject.optString(StringDecoder.decode(new byte[]{}, 200));
			// A JSON null arrives as the text "null" and becomes "", so content is never that
			// literal word after a read.
			if (JSONObject.NULL.toString().equals(jsBridgeContentInfo.content)) {
				jsBridgeContentInfo.content = "";
			}
			return;
		}
	}

	/**
	 * Creates the target object when null is passed and returns it in every case.
	 */
	private static JSONObject writeFields(JsBridgeContentInfo jsBridgeContentInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Content is written only when it is neither null nor empty.
		if (jsBridgeContentInfo.content != null && !jsBridgeContentInfo.content.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 217), jsBridgeContentInfo.content);
		}

		return jsonObject;
	}
}
