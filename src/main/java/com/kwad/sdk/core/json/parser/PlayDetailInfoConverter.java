/*
 * Reads and writes the play-detail part of an ad style. It holds one integer type and six nested
 * sub-models, each of which parses itself from its own child object. fillFromJson builds each
 * child fresh and delegates to it, and toJson writes the type only when it is non-zero, then
 * passes every child to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.runtime.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.decoder.support.StringDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		fillFromJson((AdStyleInfo.PlayDetailInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((AdStyleInfo.PlayDetailInfo) jsonModel, json);
	}

	private static void fillFromJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt returns 0 for a missing or non-numeric value, so 0 is the "no type" case that
		// toJson leaves out.
		playDetailInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 52));
		// Each child is replaced before its parseJson runs, so fields from an earlier parse do not
		// carry over. The child receives null from optJSONObject when its key is absent or does
		// not hold an object.
		playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
		playDetailInfo.detailWebCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 167)));
		playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
		playDetailInfo.detailTopToolBarInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 7)));
		playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
		playDetailInfo.actionBarInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 248)));
		playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
		playDetailInfo.patchAdInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 66)));
		playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
		playDetailInfo.detailCommonInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 98)));
		playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
		playDetailInfo.drawAdInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 82)));
	}

	private static JSONObject toJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A type of 0 writes no key. Reading that JSON back gives optInt's default of 0, so the
		// value survives a round trip.
		if (playDetailInfo.type != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 176), playDetailInfo.type);
		}
		// The children are passed on without checks. Whether a null or empty child adds a key is
		// left to putJsonModel.
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 57), playDetailInfo.detailWebCardInfo);
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 115), playDetailInfo.detailTopToolBarInfo);
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 164), playDetailInfo.actionBarInfo);
		JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, 250), playDetailInfo.patchAdInfo);
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 121), playDetailInfo.detailCommonInfo);
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 102), playDetailInfo.drawAdInfo);
		return json;
	}
}
