/*
 * Copies the commerce patch fields of a play-detail style between a PatchEcInfo model and a
 * JSONObject, in both directions. parseJson and toJson only cast the generic JsonModel and pass it
 * to the private static workers, so the class holds no state of its own. Reading turns absent or
 * JSON-null strings into "" and absent numbers into 0. Writing leaves out exactly those empty and
 * zero values, so a model read from JSON that lacked a key also writes without that key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.runtime.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.decoder.support.StringDecoder;

import org.json.JSONObject;

public final class PatchEcInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		// The cast throws ClassCastException if a caller passes any other JsonModel subtype, so
		// the registry that picks this converter must pair it only with PatchEcInfo.
		fillFromJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
	}

	/**
	 * A null source returns before any field is touched, so the model keeps whatever values it
	 * already had. A non-null source overwrites every listed field, even when its key is missing.
	 */
	private static void fillFromJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// optString yields "" for a missing key, but for a JSON null it yields the text "null".
		// The equals check maps that text back to "": {k: null} becomes "" rather than "null". A
		// real string value "null" is cleared the same way.
		patchEcInfo.strongStyleItemId = json.optString(StringDecoder.decode(new byte[]{}, 196));
		if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
			patchEcInfo.strongStyleItemId = "";
		}
		patchEcInfo.strongStylePicUrl = json.optString(StringDecoder.decode(new byte[]{}, 130));
		if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
			patchEcInfo.strongStylePicUrl = "";
		}
		patchEcInfo.strongStyleItemUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, 201));
		if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
			patchEcInfo.strongStyleItemUrl = "";
		}
		patchEcInfo.strongStyleItemPrice = json.optString(StringDecryptor.decrypt(new byte[]{}, 233));
		if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
			patchEcInfo.strongStyleItemPrice = "";
		}
		patchEcInfo.strongStylePriceAfterComm = json.optString(StringDecoder.decode(new byte[]{}, 241));
		if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
			patchEcInfo.strongStylePriceAfterComm = "";
		}
		patchEcInfo.strongStyleUserCommAmountBuying = json.optString(StringDecoder.decode(new byte[]{}, 27));
		if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
			patchEcInfo.strongStyleUserCommAmountBuying = "";
		}
		patchEcInfo.strongStyleUserCommAmountSharing = json.optString(StringDecryptor.decrypt(new byte[]{}, 252));
		if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
			patchEcInfo.strongStyleUserCommAmountSharing = "";
		}
		patchEcInfo.nebulaKwaiLink = json.optString(StringDecoder.decode(new byte[]{}, 75));
		if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
			patchEcInfo.nebulaKwaiLink = "";
		}
		patchEcInfo.linkCode = json.optString(StringDecryptor.decrypt(new byte[]{}, 108));
		if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
			patchEcInfo.linkCode = "";
		}
		// optInt gives 0 when the key is missing or its value cannot be read as a number, so 0
		// also stands for an unset platform type.
		patchEcInfo.platformTypeCode = json.optInt(StringDecoder.decode(new byte[]{}, 190));
	}

	/**
	 * With a null target a new JSONObject is built. Otherwise the fields are added to the caller's
	 * object, and that same instance is returned.
	 */
	private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Null and "" are both skipped. For example, a strongStyleItemId of "" produces no key at
		// all, which matches what fillFromJson stores when the key is absent.
		if (patchEcInfo.strongStyleItemId != null && !patchEcInfo.strongStyleItemId.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 222), patchEcInfo.strongStyleItemId);
		}
		if (patchEcInfo.strongStylePicUrl != null && !patchEcInfo.strongStylePicUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), patchEcInfo.strongStylePicUrl);
		}
		if (patchEcInfo.strongStyleItemUrl != null && !patchEcInfo.strongStyleItemUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), patchEcInfo.strongStyleItemUrl);
		}
		if (patchEcInfo.strongStyleItemPrice != null && !patchEcInfo.strongStyleItemPrice.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 108), patchEcInfo.strongStyleItemPrice);
		}
		if (patchEcInfo.strongStylePriceAfterComm != null && !patchEcInfo.strongStylePriceAfterComm.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), patchEcInfo.strongStylePriceAfterComm);
		}
		if (patchEcInfo.strongStyleUserCommAmountBuying != null && !patchEcInfo.strongStyleUserCommAmountBuying.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 31), patchEcInfo.strongStyleUserCommAmountBuying);
		}
		if (patchEcInfo.strongStyleUserCommAmountSharing != null && !patchEcInfo.strongStyleUserCommAmountSharing.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 253), patchEcInfo.strongStyleUserCommAmountSharing);
		}
		if (patchEcInfo.nebulaKwaiLink != null && !patchEcInfo.nebulaKwaiLink.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 97), patchEcInfo.nebulaKwaiLink);
		}
		if (patchEcInfo.linkCode != null && !patchEcInfo.linkCode.equals("")) {
			JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 65), patchEcInfo.linkCode);
		}
		// A platformTypeCode of 0 is omitted, so a value of 0 cannot be told apart from a missing
		// one after a round trip.
		if (patchEcInfo.platformTypeCode != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 159), patchEcInfo.platformTypeCode);
		}
		return json;
	}
}
