/*
 * Reads and writes the single string field of a ContentDataInfo through a JSONObject, with public
 * methods that cast the model and delegate to private static helpers. Empty or null text is never
 * written.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.components.core.webview.jshandler.contentdata.ContentDataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

public final class ContentDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ContentDataInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ContentDataInfo) model, json);
    }

    private static void parseFields(ContentDataInfo contentDataInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        contentDataInfo.data = object.optString(ByteStringUtil.decode(new byte[]{}, 174));
        // A stored value equal to the text "null" is replaced with an empty string, which is the
        // same form that writeFields treats as absent.
        if (JSONObject.NULL.toString().equals(contentDataInfo.data)) {
            contentDataInfo.data = "";
        }
    }

    private static JSONObject writeFields(ContentDataInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        if (object.data != null && !object.data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 66), object.data);
        }
        return json;
    }
}
