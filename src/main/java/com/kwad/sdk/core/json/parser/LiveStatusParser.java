/*
 * Copies the two integer display fields of a LiveStatusInfo between the model and a JSONObject.
 * The interface methods cast the model and delegate to private static helpers, and both sides
 * share the rule that a zero field is equivalent to a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.components.core.webview.jshandler.livestatus.LiveStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((LiveStatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((LiveStatusInfo) model, json);
    }

    private static void parseFields(LiveStatusInfo liveStatusInfo, JSONObject object) {
        // A null source returns early and leaves both fields at whatever they already held.
        if (null == object) {
            return;
        }
        liveStatusInfo.showLiveStatus = object.optInt(StringDecoder.decode(new byte[]{}, 152));
        liveStatusInfo.showLiveStyle = object.optInt(ByteStringUtil.decode(new byte[]{}, 164));
    }

    private static JSONObject writeFields(LiveStatusInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // Each field is checked on its own, so a model with only one non-zero field yields a
        // single key.
        if (object.showLiveStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 85), object.showLiveStatus);
        }
        if (object.showLiveStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 200), object.showLiveStyle);
        }
        return json;
    }
}
