/*
 * Maps an AdSceneInfo, a scene id plus a list of ApkDownloadInfo entries, to and from a
 * JSONObject. fromJson reads the id and builds the list by asking a new ApkDownloadInfo to parse
 * each array element. toJson writes the id only when it is non-empty but always writes the list.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.download.model.AdSceneInfo;
import com.kwad.sdk.download.model.ApkDownloadInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((AdSceneInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdSceneInfo) model, jsonObject);
    }

    private static void fromJson(AdSceneInfo adSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adSceneInfo.sceneId = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 67));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(adSceneInfo.sceneId)) {
            adSceneInfo.sceneId = "";
        }
        // The list is replaced before the array is looked up, so a missing or non-array key leaves
        // an empty list and drops any earlier entries.
        adSceneInfo.apkInfos = new ArrayList();
        JSONArray optJSONArray = jsonObject.optJSONArray(lerq.oOOOoOOO(new byte[]{}, 11));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                ApkDownloadInfo apkDownloadInfo = new ApkDownloadInfo();
                // optJSONObject returns null for an element that is not an object, and that null
                // is what gets passed to parseJson.
                apkDownloadInfo.parseJson(optJSONArray.optJSONObject(i));
                adSceneInfo.apkInfos.add(apkDownloadInfo);
            }
        }
    }

    private static JSONObject toJson(AdSceneInfo adSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String sceneId = adSceneInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 53), adSceneInfo.sceneId);
        }
        JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 208), adSceneInfo.apkInfos);
        return jsonObject;
    }
}
