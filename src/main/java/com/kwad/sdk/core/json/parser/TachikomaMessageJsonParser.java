/*
 * Converts the single message string of a PageLoadInfo to and from JSON, treating null, empty and
 * JSON null as the same "no message" state.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscator.strings.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.PageLoadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protector.strings.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaMessageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillMessage((PageLoadInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildMessage((PageLoadInfo) model, json);
    }

    private static void fillMessage(PageLoadInfo pageLoadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key and "null" for a JSON null; the check below folds
        // the latter into "".
        pageLoadInfo.message = json.optString(StringCipher.decode(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(pageLoadInfo.message)) {
            pageLoadInfo.message = "";
        }
    }

    private static JSONObject buildMessage(PageLoadInfo pageLoadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The key is written only for a non-empty message, so an empty or null message leaves a
        // passed-in object unchanged.
        if (pageLoadInfo.message != null && !pageLoadInfo.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), pageLoadInfo.message);
        }
        return json;
    }
}
