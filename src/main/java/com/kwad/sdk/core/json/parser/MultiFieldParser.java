/*
 * Transfers three integer fields and one string field of a MultiFieldInfo between the model and a
 * JSONObject. parseJson and toJson cast the model and defer to private static helpers, which
 * handle each field independently. When the object is non-null, every field read always gets a
 * value, and every field written is skipped while it holds its default of 0, null or empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.components.core.webview.jshandler.fields.MultiFieldInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class MultiFieldParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((MultiFieldInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((MultiFieldInfo) model, json);
    }

    private static void parseFields(MultiFieldInfo multiFieldInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        // The three optInt reads each default to 0 on their own, so one bad entry does not affect
        // the others.
        multiFieldInfo.primaryValue = object.optInt(ByteStringUtil.decode(new byte[]{}, 252));
        multiFieldInfo.secondaryValue = object.optInt(StringDecoder.decode(new byte[]{}, 75));
        multiFieldInfo.extraValue = object.optInt(StringDecoder.decode(new byte[]{}, 181));
        multiFieldInfo.extraText = object.optString(StringDecoder.decode(new byte[]{}, 158));
        // A literal "null" text becomes "", the same value the writer treats as absent.
        if (JSONObject.NULL.toString().equals(multiFieldInfo.extraText)) {
            multiFieldInfo.extraText = "";
        }
    }

    private static JSONObject writeFields(MultiFieldInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // Example: primaryValue 5 with every other field at its default produces an object holding
        // just one key.
        if (object.primaryValue != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 94), object.primaryValue);
        }
        if (object.secondaryValue != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 38), object.secondaryValue);
        }
        if (object.extraValue != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 122), object.extraValue);
        }
        if (object.extraText != null && !object.extraText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 7), object.extraText);
        }
        return json;
    }
}
