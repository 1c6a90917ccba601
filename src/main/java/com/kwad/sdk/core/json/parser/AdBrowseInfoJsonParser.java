/*
 * Converts an AdStyleInfo.AdBrowseInfo model to and from a JSONObject through the JsonParser
 * interface. The public parseJson and toJson methods only cast the model and hand it to the
 * private static helpers, which read or write two ints and one string. Serializing writes a field
 * only when it holds a non-default value, so a zero int or a null or empty string is left out and
 * reads back as 0 or "" on the next parse.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class AdBrowseInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException when the model is not an AdBrowseInfo.
        parseFromJson((AdStyleInfo.AdBrowseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((AdStyleInfo.AdBrowseInfo) jsonModel, json);
    }

    private static void parseFromJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value cannot be read as a number, so a
        // missing flag is stored as 0.
        adBrowseInfo.enableAdBrowse = json.optInt(StringDecoder.decode(new byte[]{}, 125));
        adBrowseInfo.adBrowseDuration = json.optInt(ByteDecoder.decode(new byte[]{}, 100));
        adBrowseInfo.rewardDescription = json.optString(StringDecoder.decode(new byte[]{}, 72));
        // optString returns the text "null" for a JSON null value, so that text is mapped back to
        // "" here; a description that is literally the word "null" is mapped too.
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    private static JSONObject serializeToJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        if (json == null) {
            // With a null target a fresh object is built and returned; otherwise the fields are
            // added to the caller's object, which is returned.
            json = new JSONObject();
        }
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 233), adBrowseInfo.adBrowseDuration);
        }
        String rewardDescription = adBrowseInfo.rewardDescription;
        if (!(rewardDescription == null || rewardDescription.equals(""))) {
            JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 14), adBrowseInfo.rewardDescription);
        }
        return json;
    }
}
