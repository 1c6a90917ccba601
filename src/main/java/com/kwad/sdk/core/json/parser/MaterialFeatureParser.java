/*
 * Reads and writes a material feature (URLs, video size and duration, counts, source and rule id)
 * as a JSON object. parseJson copies every field from the object using the opt* defaults. toJson
 * writes each field only when it is non-zero or a non-empty string, so default-valued fields are
 * dropped from the output. Both entry points cast to AdInfo.AdMaterialInfo.MaterialFeature, so any
 * other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.ArrayStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringdecoding.runtime.support.common.impl.StringDecoder;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
    }

    /**
     * A null object leaves every field as it was. Otherwise all fields are overwritten, including
     * those whose keys are missing, which get 0 or an empty string.
     */
    private static void readFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            return;
        }
        materialFeature.featureType = json.optInt(ArrayStringDecoder.decode(new byte[]{},
                164));
        materialFeature.materialUrl = json.optString(StringDecoder.decode(new byte[]{}, 184));
        // Each string field repeats this check because optString turns a JSON null into the text
        // "null". Mapping it to empty means the writer later omits it instead of writing that text
        // back.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount use optLong, so values above the int range survive.
        materialFeature.photoId = json.optLong(ArrayStringDecoder.decode(new byte[]{}, 60));
        materialFeature.coverUrl = json.optString(StringDecoder.decode(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = json.optInt(ArrayStringDecoder.decode(new byte[]{}, 28));
        materialFeature.firstFrame = json.optString(ArrayStringDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(StringDecoder.decode(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl =
                json.optString(StringDecoder.decode(new byte[]{},
                        100));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read as ints and default to 0 when absent, so callers cannot tell a
        // missing dimension from an explicit 0.
        materialFeature.videoWidth = json.optInt(ArrayStringDecoder.decode(new byte[]{}, 41));
        materialFeature.videoHeight = json.optInt(ArrayStringDecoder.decode(new byte[]{}, 181));
        materialFeature.likeCount = json.optLong(StringDecoder.decode(new byte[]{}, 240));
        materialFeature.commentCount = json.optLong(StringDecoder.decode(new byte[]{}, 249));
        // source is an int code. An absent key gives 0, the same value the writer treats as unset.
        materialFeature.source = json.optInt(StringDecoder.decode(new byte[]{}, 194));
        materialFeature.ruleId = json.optString(StringDecoder.decode(new byte[]{},
                116));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Fills the supplied object, or a new one when it is null, and returns it. The checks run in
     * field order and skip zeros and null or empty strings; for example, a feature with videoWidth
     * 720 and videoHeight 0 gets a width entry but no height entry.
     */
    private static JSONObject writeFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature,
                                           JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    112), materialFeature.featureType);
        }
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    1), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    211), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    139), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    121), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    203), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    201), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    34), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    169), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    167), materialFeature.videoHeight);
        }
        // Counts are compared to 0 as longs, so a real count of zero is not written and still
        // parses back as 0.
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    17), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    85), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    88), materialFeature.source);
        }
        // ruleId is written only when it is non-null and non-empty, which matches the empty string
        // the reader produces for absent or null values.
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    180), materialFeature.ruleId);
        }
        return json;
    }
}
