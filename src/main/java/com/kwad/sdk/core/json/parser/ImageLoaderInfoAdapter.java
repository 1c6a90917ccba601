/*
 * Maps an ImageLoaderInfo's three int counters and double duration to and from a JSONObject, with
 * parseJson and toJson casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ImageLoaderInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ImageLoaderInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ImageLoaderInfo) model, json);
    }

    private static void readFields(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json != null) {
            // Missing or non-numeric counts read as 0, but optDouble reads a missing duration as
            // NaN rather than 0.
            imageLoaderInfo.totalCount = json.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 100));
            imageLoaderInfo.failedCount = json.optInt(lerq.oOOOoOOO(new byte[]{}, 17));
            imageLoaderInfo.successCount = json.optInt(lerq.oOOOoOOO(new byte[]{}, 63));
            imageLoaderInfo.duration = json.optDouble(oOOOoOOO.oOOOoOOO(new byte[]{}, 135));
        }
    }

    /**
     * Returns the given object, or a new one when null, holding only non-zero values; zero
     * counters are dropped and read back as 0.
     */
    private static JSONObject writeFields(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 126), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 223), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 238), imageLoaderInfo.successCount);
        }
        // NaN compares unequal to 0.0, so a duration read from input without that key passes this
        // check and is handed to putValue.
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 97), imageLoaderInfo.duration);
        }
        return json;
    }
}
