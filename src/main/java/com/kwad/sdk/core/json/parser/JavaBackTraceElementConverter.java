/*
 * Copies one crash stack-trace line to and from JSON. The public methods cast the model to
 * JavaBackTraceElement and delegate to a static reader and writer. These move the declaring-class
 * string and three boolean flags under keys produced by the decode helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.decode.StringDecoder;

import org.json.JSONObject;

public final class JavaBackTraceElementConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		readFields((JavaBackTraceElement) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return writeFields((JavaBackTraceElement) jsonModel, jsonObject);
	}

	private static void readFields(JavaBackTraceElement javaBackTraceElement, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		} else {
			javaBackTraceElement.mDeclaringClass = jsonObject.optString(StringDecoder.decode(new byte[]{}, 229));
			// optString hands back "null" for a JSON null, and that is stored as an empty class
			// name instead.
			if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
				javaBackTraceElement.mDeclaringClass = "";
			}

			// optBoolean gives false for a missing key and also accepts the strings "true" and
			// "false".
			javaBackTraceElement.mIsTitle = jsonObject.optBoolean(StringUtil.decode(new byte[]{}, 140));
			javaBackTraceElement.mIsCausedBy = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 8));
			javaBackTraceElement.mIsNative = jsonObject.optBoolean(StringUtil.decode(new byte[]{}, 143));
			return;
		}
	}

	/**
	 * Returns the given object, or a new one when null is passed.
	 */
	private static JSONObject writeFields(JavaBackTraceElement javaBackTraceElement, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		if (javaBackTraceElement.mDeclaringClass != null && !javaBackTraceElement.mDeclaringClass.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 127), javaBackTraceElement.mDeclaringClass);
		}

		// Each flag is written only when true. A false flag leaves no key, and reading gives false
		// again, so the flags keep their value.
		if (javaBackTraceElement.mIsTitle) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 205), javaBackTraceElement.mIsTitle);
		}

		if (javaBackTraceElement.mIsCausedBy) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 98), javaBackTraceElement.mIsCausedBy);
		}

		if (javaBackTraceElement.mIsNative) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 39), javaBackTraceElement.mIsNative);
		}

		return jsonObject;
	}
}
