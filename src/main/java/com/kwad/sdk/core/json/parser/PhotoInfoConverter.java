/*
 * Maps a PhotoInfo to and from JSON. It handles one flat string plus two nested models, and each
 * nested model reads and writes itself through its own parseJson and through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.runtime.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.decoder.support.StringDecoder;

import org.json.JSONObject;

public final class PhotoInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		fillFromJson((PhotoInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((PhotoInfo) jsonModel, json);
	}

	private static void fillFromJson(PhotoInfo photoInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// A JSON null arrives from optString as the text "null" and is stored as "", the same
		// value a missing key gives.
		photoInfo.mOriginJString = json.optString(StringDecoder.decode(new byte[]{}, 153));
		if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
			photoInfo.mOriginJString = "";
		}
		// Both nested models are always replaced by new instances before parsing, so their earlier
		// contents are lost even when the source has no such object. In that case optJSONObject
		// hands the child null.
		photoInfo.baseInfo = new PhotoInfo.BaseInfo();
		photoInfo.baseInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 13)));
		photoInfo.videoInfo = new PhotoInfo.VideoInfo();
		photoInfo.videoInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 66)));
	}

	private static JSONObject toJson(PhotoInfo photoInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (photoInfo.mOriginJString != null && !photoInfo.mOriginJString.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 229), photoInfo.mOriginJString);
		}
		// The nested models are handed over with no null or empty check here. Unlike the string
		// field, their presence in the output is decided by JsonUtils.putJsonModel.
		JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, 53), photoInfo.baseInfo);
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 234), photoInfo.videoInfo);
		return json;
	}
}
