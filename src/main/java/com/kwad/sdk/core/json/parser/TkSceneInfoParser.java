/*
 * Maps TkSceneInfo's int scene to and from a JSONObject. fromJson leaves the model alone when
 * given null and otherwise reads scene. toJson adds scene to the given object, or to a new one,
 * only when it is not 0.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.components.core.webview.tachikoma.model.TkSceneInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TkSceneInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((TkSceneInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((TkSceneInfo) model, jsonObject);
    }

    private static void fromJson(TkSceneInfo tkSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // An absent or non-numeric value sets scene to 0, replacing whatever the model held.
        tkSceneInfo.scene = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 5));
    }

    private static JSONObject toJson(TkSceneInfo tkSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (tkSceneInfo.scene != 0) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 141), tkSceneInfo.scene);
        }
        return jsonObject;
    }
}
