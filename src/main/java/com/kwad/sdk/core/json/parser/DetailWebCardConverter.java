/*
 * Converts a detail web card model to and from a JSONObject. parseJson copies the object's values
 * into the model's fields, and toJson writes those fields back. Every JSON key is produced at
 * runtime by a decode or decrypt call. Reading leaves the model unchanged when the input is null.
 * Writing creates an object when none is given and leaves out fields that hold zero or an empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONObject;

/**
 * Both entry points cast the generic model to DetailWebCardInfo, so passing any other model type
 * throws ClassCastException.
 */
public final class DetailWebCardConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel model, JSONObject json)
    {
        parseInfo((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json)
    {
        return buildJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, json);
    }

    private static void parseInfo(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo model, JSONObject json)
    {
        // With a null object every field keeps its current value.
        if (json == null)
        {
            return;
        }
        // optInt and optLong return 0 when a key is absent or cannot be converted, and optString
        // returns an empty string when a key is absent, so missing input becomes zero or empty
        // here.
        model.style = json.optInt(StringDecoder.decode(new byte[]{}, 147));
        model.maxTimeOut = json.optLong(StringDecoder.decode(new byte[]{}, 41));
        model.typeLandscape = json.optLong(StringCipher.decrypt(new byte[]{}, 84));
        model.typePortrait = json.optLong(StringCipher.decrypt(new byte[]{}, 51));
        model.cardUrl = json.optString(StringDecoder.decode(new byte[]{}, 87));
        // a JSON null read as a string becomes "null"; store it as empty
        if (JSONObject.NULL.toString().equals(model.cardUrl))
        {
            model.cardUrl = "";
        }
        model.cardData = json.optString(StringDecoder.decode(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(model.cardData))
        {
            model.cardData = "";
        }
        model.cardShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 252));
        model.cardType = json.optInt(StringDecoder.decode(new byte[]{}, 147));
    }

    private static JSONObject buildJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo model, JSONObject json)
    {
        if (json == null)
        {
            // Because a new object is created when the caller passes none, the result is never
            // null.
            json = new JSONObject();
        }
        // Zero values are skipped, so a style of 0 writes no key, and reading that object back
        // gives 0 again through the optInt default.
        if (model.style != 0)
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 248), model.style);
        }
        if (model.maxTimeOut != 0L)
        {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[]{}, 70), model.maxTimeOut);
        }
        if (model.typeLandscape != 0L)
        {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[]{}, 126), model.typeLandscape);
        }
        if (model.typePortrait != 0L)
        {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[]{}, 1), model.typePortrait);
        }
        // Null and empty URLs are both omitted, and on parsing an absent key comes back as an
        // empty string rather than null.
        if (model.cardUrl != null && !model.cardUrl.equals(""))
        {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[]{}, 148), model.cardUrl);
        }
        if (model.cardData != null && !model.cardData.equals(""))
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 55), model.cardData);
        }
        if (model.cardShowTime != 0L)
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), model.cardShowTime);
        }
        if (model.cardType != 0)
        {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[]{}, 90), model.cardType);
        }
        // When the caller supplies an object, that same instance is filled in place and returned.
        return json;
    }
}
