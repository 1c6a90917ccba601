/*
 * Converts a play-end style to and from JSON. It has two integer flags, where 0 means unset, and
 * two nested sub-models. The read side replaces both sub-models and lets each parse its own child
 * object. The write side skips zero flags and hands the sub-models to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.runtime.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.decoder.support.StringDecoder;

import org.json.JSONObject;

public final class PlayEndInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		fillFromJson((AdStyleInfo.PlayEndInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((AdStyleInfo.PlayEndInfo) jsonModel, json);
	}

	private static void fillFromJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// Both integers come from optInt, which returns 0 when the key is absent or not numeric.
		playEndInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 19));
		playEndInfo.showLandingPage3 = json.optInt(StringDecryptor.decrypt(new byte[]{}, 159));
		// A new sub-model is created even when the source lacks the child object. Its parseJson
		// then receives null from optJSONObject.
		playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
		playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 93)));
		playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
		playEndInfo.endTopToolBarInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 246)));
	}

	private static JSONObject toJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (playEndInfo.type != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 74), playEndInfo.type);
		}
		// As with type, a 0 here produces no key. A source that held 0 and one that lacked the key
		// therefore serialize the same way.
		if (playEndInfo.showLandingPage3 != 0) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 162), playEndInfo.showLandingPage3);
		}
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 79), playEndInfo.adWebCardInfo);
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 62), playEndInfo.endTopToolBarInfo);
		return json;
	}
}
