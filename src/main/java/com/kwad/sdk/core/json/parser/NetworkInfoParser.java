/*
 * Converts a NetworkReportInfo to and from JSON: url, host and error message strings plus an int
 * HTTP code and an int cost time. Parsing reads each field with an opt getter, so a missing key
 * never throws, and it turns JSON null strings into "". Writing adds a key only for non-empty
 * strings and nonzero ints, leaving a sparse object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class NetworkInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseNetworkInfo((NetworkReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((NetworkReportInfo) jsonModel, jSONObject);
    }

    private static void parseNetworkInfo(NetworkReportInfo networkReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // If the key holds a JSON null, optString may return the text "null". The check below maps
        // that, and a literal "null" URL, to "", so the non-empty test in toJson drops it.
        networkReportInfo.url = jSONObject.optString(StringCipher.decode(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(networkReportInfo.url)) {
            networkReportInfo.url = "";
        }
        networkReportInfo.host = jSONObject.optString(StringDecoder.decode(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(networkReportInfo.host)) {
            networkReportInfo.host = "";
        }
        // A missing or non-numeric HTTP code reads as 0, which toJson then omits.
        networkReportInfo.httpCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 12));
        networkReportInfo.errorMessage = jSONObject.optString(StringCipher.decode(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(networkReportInfo.errorMessage)) {
            networkReportInfo.errorMessage = "";
        }
        networkReportInfo.costTime = jSONObject.optInt(StringCipher.decode(new byte[]{}, 214));
    }

    private static JSONObject toJson(NetworkReportInfo networkReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String url = networkReportInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 27), networkReportInfo.url);
        }
        String host = networkReportInfo.host;
        if (host != null && !host.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 89), networkReportInfo.host);
        }
        // An httpCode or costTime of 0 is treated as unset and produces no key. For example, a
        // report with costTime 0 carries no timing entry.
        if (networkReportInfo.httpCode != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 126), networkReportInfo.httpCode);
        }
        String errorMessage = networkReportInfo.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), networkReportInfo.errorMessage);
        }
        if (networkReportInfo.costTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 202), networkReportInfo.costTime);
        }
        return jSONObject;
    }
}
