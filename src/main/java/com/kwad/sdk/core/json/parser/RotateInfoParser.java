/*
 * Converts an AdMatrixInfo.RotateInfo to and from a JSONObject. The public methods cast the model
 * and call static helpers, so the parser holds no state. Reading fills two strings, builds fresh
 * DownloadTexts and three RotateDegreeInfo children (x, y, z), and reads the enable flag. Writing
 * adds non-empty strings and a true flag, and passes each child to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

/**
 * 旋转信息
 */
public final class RotateInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any model other than RotateInfo.
        readFields((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.RotateInfo)jsonModel, json);
    }

    private static void readFields(AdMatrixInfo.RotateInfo json, JSONObject jsonObject) {
        // A null object returns before any field, including the child objects, is replaced.
        if (jsonObject == null) {
            return;
        }
        // A JSON null title or subtitle is read as "null" and replaced with "".
        json.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(json.title)) {
            json.title = "";
        }
        json.subTitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(json.subTitle)) {
            json.subTitle = "";
        }
        // Each child is newly created on every read and handed whatever optJSONObject returns,
        // which is null when its key is missing or does not hold an object.
        json.downloadTexts = new AdMatrixInfo.DownloadTexts();
        json.downloadTexts.parseJson(jsonObject.optJSONObject(StringCipher.decode(new byte[]{}, 76)));
        json.x = new AdMatrixInfo.RotateDegreeInfo();
        json.x.parseJson(jsonObject.optJSONObject(StringCipher.decode(new byte[]{}, 254)));
        json.y = new AdMatrixInfo.RotateDegreeInfo();
        json.y.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 240)));
        json.z = new AdMatrixInfo.RotateDegreeInfo();
        json.z.parseJson(jsonObject.optJSONObject(StringCipher.decode(new byte[]{}, 251)));
        // optBoolean gives false when the key is absent.
        json.enable = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, 226));

    }

    /**
     * Fills the caller's object, or a new one when none is given, and returns it.
     */
    private static JSONObject writeFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rotateInfo.title != null && !rotateInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 222), rotateInfo.title);
        }
        if (rotateInfo.subTitle != null && !rotateInfo.subTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 79), rotateInfo.subTitle);
        }
        // The four child models are passed to putModel without a null check here.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 142), rotateInfo.downloadTexts);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 174), rotateInfo.x);
        JsonUtils.putModel(jSONObject, StringCipher.decode(new byte[]{}, 20), rotateInfo.y);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 84), rotateInfo.z);
        // Only a true flag is written, so false and absent look the same in the output.
        if (rotateInfo.enable) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 248), rotateInfo.enable);
        }
        return jSONObject;
    }
}
