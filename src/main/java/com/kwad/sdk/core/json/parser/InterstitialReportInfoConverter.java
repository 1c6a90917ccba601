/*
 * Copies an interstitial ad report model to and from JSON. parseJson and toJson only cast the
 * generic model to InterstitialReportInfo, which throws ClassCastException for any other type, and
 * delegate to the static readFields and writeFields. Every key is built at run time by one of two
 * decode helpers. The reader fills each field from its key, and the writer emits a field only when
 * it differs from its default. The reader and writer each take their key for a given field from a
 * separate decode call.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringUtil;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.decode.StringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		readFields((InterstitialReportInfo) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return writeFields((InterstitialReportInfo) jsonModel, jsonObject);
	}

	/**
	 * A null source returns at once and leaves every field with its earlier value. Otherwise each
	 * field is overwritten, even when its key is absent, with the opt* default: 0 for int and
	 * long, "" for strings.
	 */
	private static void readFields(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		} else {
			interstitialReportInfo.status = jsonObject.optInt(StringUtil.decode(new byte[]{}, 246));
			interstitialReportInfo.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 216));
			// optLong also converts a numeric value stored as a double or a numeric string, so a
			// value such as 1.9 is truncated to 1.
			interstitialReportInfo.loadDataTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 41));
			interstitialReportInfo.renderDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 42));
			interstitialReportInfo.renderType = jsonObject.optInt(StringUtil.decode(new byte[]{}, 125));
			interstitialReportInfo.expectedRenderType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 212));
			interstitialReportInfo.materialType = jsonObject.optInt(StringUtil.decode(new byte[]{}, 113));
			interstitialReportInfo.downloadDuration = jsonObject.optLong(StringUtil.decode(new byte[]{}, 177));
			interstitialReportInfo.downloadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 10));
			interstitialReportInfo.downloadSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 127));
			interstitialReportInfo.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 71));
			interstitialReportInfo.videoUrl = jsonObject.optString(StringUtil.decode(new byte[]{}, 122));
			// A JSON null reaches here as the text "null" and is stored as "", so callers only
			// need to test for empty.
			if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
				interstitialReportInfo.videoUrl = "";
			}

			interstitialReportInfo.videoDuration = jsonObject.optLong(StringUtil.decode(new byte[]{}, 176));
			interstitialReportInfo.playStartedDuration = jsonObject.optLong(StringUtil.decode(new byte[]{}, 67));
			interstitialReportInfo.abParams = jsonObject.optString(StringDecoder.decode(new byte[]{}, 137));
			// The same "null"-to-empty rule as videoUrl keeps abParams from holding the literal
			// word.
			if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
				interstitialReportInfo.abParams = "";
			}

			interstitialReportInfo.actionType = jsonObject.optLong(StringUtil.decode(new byte[]{}, 200));
			interstitialReportInfo.callbackType = jsonObject.optLong(StringUtil.decode(new byte[]{}, 56));
			interstitialReportInfo.clickSceneType = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 218));
			interstitialReportInfo.itemClickType = jsonObject.optLong(StringUtil.decode(new byte[]{}, 14));
			// Unlike the other getters, optDouble yields NaN rather than 0 when the key is missing
			// or not numeric.
			interstitialReportInfo.visiblePercent = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 66));
			return;
		}
	}

	/**
	 * Fills the given object in place and returns it, or builds a new one when the caller passes
	 * null, so the result is never null.
	 */
	private static JSONObject writeFields(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Zero is treated as "unset" and skipped. A status of 0 therefore adds no key, and a later
		// read gives 0 back from the default, so the pair keeps the value.
		if (interstitialReportInfo.status != 0) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 112), interstitialReportInfo.status);
		}

		if (interstitialReportInfo.type != 0) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 64), interstitialReportInfo.type);
		}

		if (interstitialReportInfo.loadDataTime != 0L) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 20), interstitialReportInfo.loadDataTime);
		}

		if (interstitialReportInfo.renderDuration != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 240), interstitialReportInfo.renderDuration);
		}

		if (interstitialReportInfo.renderType != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 176), interstitialReportInfo.renderType);
		}

		if (interstitialReportInfo.expectedRenderType != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 78), interstitialReportInfo.expectedRenderType);
		}

		if (interstitialReportInfo.materialType != 0) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 103), interstitialReportInfo.materialType);
		}

		if (interstitialReportInfo.downloadDuration != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 180), interstitialReportInfo.downloadDuration);
		}

		if (interstitialReportInfo.downloadType != 0) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 217), interstitialReportInfo.downloadType);
		}

		if (interstitialReportInfo.downloadSize != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), interstitialReportInfo.downloadSize);
		}

		if (interstitialReportInfo.creativeId != 0L) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 226), interstitialReportInfo.creativeId);
		}

		// Strings are skipped when null or empty. After a read, both cases look the same as an
		// absent key.
		if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 44), interstitialReportInfo.videoUrl);
		}

		if (interstitialReportInfo.videoDuration != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), interstitialReportInfo.videoDuration);
		}

		if (interstitialReportInfo.playStartedDuration != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 179), interstitialReportInfo.playStartedDuration);
		}

		if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161), interstitialReportInfo.abParams);
		}

		if (interstitialReportInfo.actionType != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 138), interstitialReportInfo.actionType);
		}

		if (interstitialReportInfo.callbackType != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 75), interstitialReportInfo.callbackType);
		}

		if (interstitialReportInfo.clickSceneType != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), interstitialReportInfo.clickSceneType);
		}

		if (interstitialReportInfo.itemClickType != 0L) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 16), interstitialReportInfo.itemClickType);
		}

		// The float field uses the same rule as the integers: only a value other than 0.0 is
		// written.
		if (interstitialReportInfo.visiblePercent != 0.0) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 183), interstitialReportInfo.visiblePercent);
		}

		// Keys already in a caller-supplied object are kept unless a written field replaces them.
		return jsonObject;
	}
}
