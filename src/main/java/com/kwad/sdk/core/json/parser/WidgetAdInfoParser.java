/*
 * Maps a widget ad style model to and from JSON: an icon string, five button labels for download
 * and app states, and an integer type. Each label read supplies a fallback string from a decoder
 * call, used whenever its key is absent. Serializing writes all five labels unconditionally, while
 * the icon and type are written only when non-empty or non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.TextDecoder;

import protect.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildWidgetAdInfoJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jSONObject);
    }

    private static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Only the icon gets the JSON-null check. optString returns the text of JSONObject.NULL
        // for a JSON null, and the check turns that into an empty string.
        widgetAdInfo.widgetAdIcon = jSONObject.optString(TextDecoder.decode(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // The two-argument optString returns the fallback only when the key is missing. A present
        // value, even an empty string, is kept, and these labels get no JSON-null check.
        widgetAdInfo.downloadStartLabel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 16), new String(StringDecoder.decode(new byte[]{}, 176)));
        widgetAdInfo.downloadOngoingLabel = jSONObject.optString(TextDecoder.decode(new byte[]{}, 247), new String(TextDecoder.decode(new byte[]{}, 82)));
        widgetAdInfo.downloadResumeLabel = jSONObject.optString(TextDecoder.decode(new byte[]{}, 62), new String(StringDecoder.decode(new byte[]{}, 95)));
        widgetAdInfo.installAppLabel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 247), new String(StringDecoder.decode(new byte[]{}, 128)));
        widgetAdInfo.openAppLabel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 151), new String(StringDecoder.decode(new byte[]{}, 196)));
        // The type falls back to 0 when missing, which matches the non-zero check in toJson.
        widgetAdInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 226));
    }

    private static JSONObject buildWidgetAdInfoJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = widgetAdInfo.widgetAdIcon;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 239), widgetAdInfo.widgetAdIcon);
        }
        // Labels are written without an empty check, so after a parse that used the fallbacks,
        // those fallback strings appear in the output.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 97), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 136), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 55), widgetAdInfo.openAppLabel);
        int i = widgetAdInfo.type;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 5), i);
        }
        return jSONObject;
    }
}
