/*
 * Copies an IP entry to and from JSON: each public method casts the model to HttpDnsInfo.IpInfo
 * and hands it to a static reader or writer that moves the ip string and integer weight under keys
 * built at run time by the decode helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.decode.StringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		readFields((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return writeFields((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
	}

	private static void readFields(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		} else {
			ipInfo.ip = jsonObject.optString(StringDecoder.decode(new byte[]{}, 158));
			// A JSON null comes back from optString as the text "null", so that text is mapped to
			// "", the same value a missing key gives.
			if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
				ipInfo.ip = "";
			}

			ipInfo.weight = jsonObject.optInt(StringUtil.decode(new byte[]{}, 47));
			return;
		}
	}

	private static JSONObject writeFields(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Only non-default values are written, so an empty ip or a zero weight adds no key.
		if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
			JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 231), ipInfo.ip);
		}

		if (ipInfo.weight != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 172), ipInfo.weight);
		}

		return jsonObject;
	}
}
