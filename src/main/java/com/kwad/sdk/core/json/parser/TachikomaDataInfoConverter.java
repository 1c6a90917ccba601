/*
 * Copies a single data string to and from JSON for the TachikomaDataInfo model. The public methods
 * cast the model and delegate to a static reader and writer. The key name comes from the decode
 * helpers at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringUtil;
import com.kwad.components.core.webview.tachikoma.model.TachikomaDataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.decode.StringDecoder;

import org.json.JSONObject;

public final class TachikomaDataInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		readFields((TachikomaDataInfo) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return writeFields((TachikomaDataInfo) jsonModel, jsonObject);
	}

	private static void readFields(TachikomaDataInfo tachikomaDataInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		} else {
			tachikomaDataInfo.data = jsonObject.optString(StringUtil.decode(new byte[]{}, 155));
			// optString yields "null" for a JSON null, and that text is replaced with "" so the
			// field reads as empty.
			if (JSONObject.NULL.toString().equals(tachikomaDataInfo.data)) {
				tachikomaDataInfo.data = "";
			}
			return;
		}
	}

	private static JSONObject writeFields(TachikomaDataInfo tachikomaDataInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Null or empty data adds no key, and the object is returned either way, or created first
		// when the caller passed null.
		if (tachikomaDataInfo.data != null && !tachikomaDataInfo.data.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 120), tachikomaDataInfo.data);
		}

		return jsonObject;
	}
}
