/*
 * Maps the two integer fields of an ActivityInfo to and from a JSONObject, with the public methods
 * casting the model and passing it to private static helpers that do the work. Reading assigns
 * both fields, and writing leaves out any field that is zero, so a zero field and a missing key
 * read back alike.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ActivityInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ActivityInfo) model, json);
    }

    private static void parseFields(ActivityInfo activityInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, so a null object is the only input
        // that leaves these fields untouched.
        activityInfo.actTypeId = object.optInt(ByteStringUtil.decode(new byte[]{}, 18));
        activityInfo.sceneTypeId = object.optInt(StringDecoder.decode(new byte[]{}, 96));
    }

    private static JSONObject writeFields(ActivityInfo object, JSONObject json) {
        // With no target object a fresh one is built; otherwise keys are added to the caller's
        // object, which is also the one returned.
        if (null == json) {
            json = new JSONObject();
        }
        if (object.actTypeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), object.actTypeId);
        }
        if (object.sceneTypeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), object.sceneTypeId);
        }
        return json;
    }
}
