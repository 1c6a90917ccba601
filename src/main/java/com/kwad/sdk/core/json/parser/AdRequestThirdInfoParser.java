/*
 * Maps an AdRequestInfo2 to and from a JSONObject. parseJson copies three text fields and two int
 * fields out of the object, and toJson writes back only those that hold a value. Each JSON key is
 * built at call time by a StringDecoder or StringCipher decode call, and the read and write keys
 * for a field come from separate calls. The model argument must be an AdRequestInfo2, or the cast
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.util.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestInfo2;
import com.kwad.sdk.utils.JsonUtils;

import runtime.text.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class AdRequestThirdInfoParser implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final AdRequestInfo2 info = (AdRequestInfo2) model;
        // A null json leaves every field of info as it was; nothing is reset to defaults.
        if (json != null) {
            info.primaryInfo = json.optString(StringDecoder.decode(new byte[]{}, 139));
            // optString returns an empty string for a missing key but the text "null" for an
            // explicit JSON null, so comparing against JSONObject.NULL.toString() turns both into
            // "". A real string value "null" is turned into "" as well.
            if (JSONObject.NULL.toString().equals(info.primaryInfo)) {
                info.primaryInfo = "";
            }
            info.secondaryInfo = json.optString(StringCipher.decode(new byte[]{}, 241));
            if (JSONObject.NULL.toString().equals(info.secondaryInfo)) {
                info.secondaryInfo = "";
            }
            // optInt yields 0 when the key is missing or its value cannot be read as a number, so
            // 0 means absent here and in toJson.
            info.thirdAge = json.optInt(StringDecoder.decode(new byte[]{}, 202));
            info.thirdGender = json.optInt(StringDecoder.decode(new byte[]{}, 207));
            info.thirdInterest = json.optString(StringDecoder.decode(new byte[]{}, 203));
            if (JSONObject.NULL.toString().equals(info.thirdInterest)) {
                info.thirdInterest = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        AdRequestInfo2 info = (AdRequestInfo2) model;
        // When the caller passes an object, it is filled in place and returned; otherwise a new
        // one is created.
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // Null or empty strings and zero ints are skipped, so a field that parsed as empty is not
        // written back.
        if (!(info.primaryInfo == null || info.primaryInfo.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 54), info.primaryInfo);
        }
        if (!(info.secondaryInfo == null || info.secondaryInfo.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 33), info.secondaryInfo);
        }
        if (info.thirdAge != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 191), info.thirdAge);
        }
        if (info.thirdGender != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 239), info.thirdGender);
        }
        if (!(info.thirdInterest == null || info.thirdInterest.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 93), info.thirdInterest);
        }
        return result;
    }
}
