/*
 * Moves the single enabled flag of a TachikomaState between the model and JSON. Only a true value
 * is written out, and a missing key reads back as false.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.runtime.StringDecryptor;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		fillFromJson((TachikomaState) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((TachikomaState) jsonModel, json);
	}

	private static void fillFromJson(TachikomaState tachikomaState, JSONObject json) {
		if (json == null) {
			return;
		}
		// optBoolean gives false when the key is missing or its value is not a boolean, or not the
		// text "true" or "false".
		tachikomaState.enabled = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 142));
	}

	private static JSONObject toJson(TachikomaState tachikomaState, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// False is never written, so its absence in the output stands for false. That matches what
		// fillFromJson produces for a missing key.
		if (tachikomaState.enabled) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 59), tachikomaState.enabled);
		}
		return json;
	}
}
