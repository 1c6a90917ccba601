/*
 * Copies a CrashInfo to and from an org.json object: two int fields and seven string fields, each
 * under a key computed at the call site by StringCipher.decode or StringDecoder.decode. The public
 * JsonParser methods cast the generic model and pass it to private static workers. parseJson fills
 * the fields from the object, and toJson writes only the fields that hold a non-default value.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class CrashInfoJsonParser implements JsonParser {
    /**
     * The cast throws ClassCastException when the model is not a CrashInfo, so this parser must
     * only be paired with that type.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((CrashInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CrashInfo) model, json);
    }

    /**
     * A null json leaves every field untouched. Otherwise every field is overwritten, so a key
     * missing from the object resets an int to 0 and a string to "" through the opt* defaults.
     */
    private static void parseJson(CrashInfo crashInfo, JSONObject json) {
        if (json != null) {
            crashInfo.code = json.optInt(StringCipher.decode(new byte[]{}, 187));
            crashInfo.name = json.optString(StringDecoder.decode(new byte[]{}, 141));
            // optString can return the text "null" for a JSON null value. Comparing against
            // JSONObject.NULL.toString() maps that, and any literal string "null", to "", so
            // callers see one empty form.
            if (JSONObject.NULL.toString().equals(crashInfo.name)) {
                crashInfo.name = "";
            }
            crashInfo.tag = json.optString(StringCipher.decode(new byte[]{}, 230));
            if (JSONObject.NULL.toString().equals(crashInfo.tag)) {
                crashInfo.tag = "";
            }
            // sdkType is read with optInt, like code, so a missing key or a value that cannot
            // convert to a number gives 0.
            crashInfo.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 6));
            crashInfo.key = json.optString(StringCipher.decode(new byte[]{}, 140));
            if (JSONObject.NULL.toString().equals(crashInfo.key)) {
                crashInfo.key = "";
            }
            crashInfo.label = json.optString(StringCipher.decode(new byte[]{}, 196));
            if (JSONObject.NULL.toString().equals(crashInfo.label)) {
                crashInfo.label = "";
            }
            crashInfo.version = json.optString(StringCipher.decode(new byte[]{}, 144));
            if (JSONObject.NULL.toString().equals(crashInfo.version)) {
                crashInfo.version = "";
            }
            crashInfo.detail = json.optString(StringCipher.decode(new byte[]{}, 19));
            if (JSONObject.NULL.toString().equals(crashInfo.detail)) {
                crashInfo.detail = "";
            }
            crashInfo.extra = json.optString(StringCipher.decode(new byte[]{}, 138));
            if (JSONObject.NULL.toString().equals(crashInfo.extra)) {
                crashInfo.extra = "";
            }
        }
    }

    /**
     * A null json gets a fresh object. A non-null one is filled in place and returned, so any keys
     * it already holds remain unless they are written again.
     */
    private static JSONObject toJson(CrashInfo crashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset and is left out. parseJson reads a missing key back as 0, so the
        // value survives a round trip.
        if (crashInfo.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), crashInfo.code);
        }
        // Null and empty strings are both skipped, and either way parseJson later restores "", not
        // null, for that field.
        if (!(crashInfo.name == null || crashInfo.name.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 254), crashInfo.name);
        }
        if (!(crashInfo.tag == null || crashInfo.tag.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 96), crashInfo.tag);
        }
        if (crashInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 173), crashInfo.sdkType);
        }
        if (!(crashInfo.key == null || crashInfo.key.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 201), crashInfo.key);
        }
        if (!(crashInfo.label == null || crashInfo.label.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 88), crashInfo.label);
        }
        if (!(crashInfo.version == null || crashInfo.version.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 85), crashInfo.version);
        }
        if (!(crashInfo.detail == null || crashInfo.detail.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), crashInfo.detail);
        }
        if (!(crashInfo.extra == null || crashInfo.extra.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 17), crashInfo.extra);
        }
        return json;
    }
}
