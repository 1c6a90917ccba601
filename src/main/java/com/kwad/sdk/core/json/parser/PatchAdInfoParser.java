/*
 * Copies PatchAdInfo fields between the model and an org.json object. These are the weak-style and
 * strong-style texts, icon and card URL, appear and show times as longs, the two close flags as
 * booleans, and typePortrait as an int. parseJson casts and delegates to readFields, and toJson to
 * writeFields. Each field is read under its own decoded key, independent of the others.
 * writeFields omits null or empty strings and zero numbers but always writes both booleans, so an
 * unset time and a time of 0 look the same in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo;
import com.kwad.sdk.utils.JsonUtils;

import encrypted.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONObject;

/** Reads and writes {@link PatchAdInfo} fields; JSON keys are decoded at runtime. */
public final class PatchAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not a PatchAdInfo.
        readFields((PatchAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((PatchAdInfo) model, json);
    }

    private static void readFields(PatchAdInfo patchAdInfo, JSONObject json) {
        // With a null json nothing is read and the model keeps its current values.
        if (json != null) {
            patchAdInfo.weakStyleIcon = json.optString(StringDecoder.decode(new byte[0], 212));
            // This maps the "null" text that optString returns for a JSON null back to "", which
            // matches the "" returned for a missing key.
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
                patchAdInfo.weakStyleIcon = "";
            }
            patchAdInfo.weakStyleTitle = json.optString(StringDecoder.decode(new byte[0], 19));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
                patchAdInfo.weakStyleTitle = "";
            }
            patchAdInfo.weakStyleDownloadingTitle = json.optString(StringDecoder.decode(new byte[0], 141));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
                patchAdInfo.weakStyleDownloadingTitle = "";
            }
            patchAdInfo.weakStyleAdMark = json.optString(SecondaryStringDecoder.decode(new byte[0], 137));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
                patchAdInfo.weakStyleAdMark = "";
            }
            // optLong gives 0 when the key is missing or not numeric. writeFields treats 0 as "not
            // set".
            patchAdInfo.weakStyleAppearTime = json.optLong(StringDecoder.decode(new byte[0], 39));
            // The fallback comes from a decoded string passed to the Boolean(String) constructor.
            // That yields true only when the text equals "true" ignoring case, and false
            // otherwise. The fallback is used only when the key is missing or not a boolean.
            patchAdInfo.weakStyleEnableClose = json.optBoolean(StringDecoder.decode(new byte[0], 201), new Boolean(SecondaryStringDecoder.decode(new byte[0], 111)).booleanValue());
            // A missing or non-numeric value reads as 0, which writeFields also skips.
            patchAdInfo.typePortrait = json.optInt(StringDecoder.decode(new byte[0], 236));
            patchAdInfo.strongStyleCardUrl = json.optString(StringDecoder.decode(new byte[0], 45));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
                patchAdInfo.strongStyleCardUrl = "";
            }
            patchAdInfo.strongStyleAppearTime = json.optLong(SecondaryStringDecoder.decode(new byte[0], 115));
            patchAdInfo.strongStyleTitle = json.optString(StringDecoder.decode(new byte[0], 255));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
                patchAdInfo.strongStyleTitle = "";
            }
            patchAdInfo.strongStyleSubTitle = json.optString(StringDecoder.decode(new byte[0], 163));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
                patchAdInfo.strongStyleSubTitle = "";
            }
            patchAdInfo.strongStyleAdMark = json.optString(StringDecoder.decode(new byte[0], 81));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
                patchAdInfo.strongStyleAdMark = "";
            }
            // This uses the same fallback scheme as the weak-style close flag, with its own
            // decoded string.
            patchAdInfo.strongStyleEnableClose = json.optBoolean(SecondaryStringDecoder.decode(new byte[0], 47), new Boolean(StringDecoder.decode(new byte[0], 195)).booleanValue());
            patchAdInfo.weakStyleShowTime = json.optLong(StringDecoder.decode(new byte[0], 209));
            patchAdInfo.strongStyleShowTime = json.optLong(SecondaryStringDecoder.decode(new byte[0], 139));
        }
    }

    /**
     * A null target gets a new JSONObject; otherwise the caller's object is filled in and
     * returned.
     */
    private static JSONObject writeFields(PatchAdInfo patchAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String weakStyleIcon = patchAdInfo.weakStyleIcon;
        if (!(weakStyleIcon == null || weakStyleIcon.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 247), patchAdInfo.weakStyleIcon);
        }
        String weakStyleTitle = patchAdInfo.weakStyleTitle;
        if (!(weakStyleTitle == null || weakStyleTitle.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 241), patchAdInfo.weakStyleTitle);
        }
        String weakStyleDownloadingTitle = patchAdInfo.weakStyleDownloadingTitle;
        if (!(weakStyleDownloadingTitle == null || weakStyleDownloadingTitle.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 238), patchAdInfo.weakStyleDownloadingTitle);
        }
        String weakStyleAdMark = patchAdInfo.weakStyleAdMark;
        if (!(weakStyleAdMark == null || weakStyleAdMark.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 56), patchAdInfo.weakStyleAdMark);
        }
        long weakStyleAppearTime = patchAdInfo.weakStyleAppearTime;
        // Zero is skipped, so a time of 0 is never written. Reading it back still gives 0 through
        // optLong, so a round trip keeps the value.
        if (weakStyleAppearTime != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 232), weakStyleAppearTime);
        }
        // The boolean is always written, false included, so a later read sees an explicit value
        // instead of the decoded fallback.
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 57), patchAdInfo.weakStyleEnableClose);
        int typePortrait = patchAdInfo.typePortrait;
        // A typePortrait of 0 is omitted, in the same way as the zero times.
        if (typePortrait != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 99), typePortrait);
        }
        String strongStyleCardUrl = patchAdInfo.strongStyleCardUrl;
        if (!(strongStyleCardUrl == null || strongStyleCardUrl.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 181), patchAdInfo.strongStyleCardUrl);
        }
        long strongStyleAppearTime = patchAdInfo.strongStyleAppearTime;
        if (strongStyleAppearTime != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 238), strongStyleAppearTime);
        }
        String strongStyleTitle = patchAdInfo.strongStyleTitle;
        if (!(strongStyleTitle == null || strongStyleTitle.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 71), patchAdInfo.strongStyleTitle);
        }
        String strongStyleSubTitle = patchAdInfo.strongStyleSubTitle;
        if (!(strongStyleSubTitle == null || strongStyleSubTitle.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 216), patchAdInfo.strongStyleSubTitle);
        }
        String strongStyleAdMark = patchAdInfo.strongStyleAdMark;
        if (!(strongStyleAdMark == null || strongStyleAdMark.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 152), patchAdInfo.strongStyleAdMark);
        }
        // Like the weak-style flag, this is written unconditionally.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 126), patchAdInfo.strongStyleEnableClose);
        long weakStyleShowTime = patchAdInfo.weakStyleShowTime;
        if (weakStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 176), weakStyleShowTime);
        }
        long strongStyleShowTime = patchAdInfo.strongStyleShowTime;
        // A non-zero show time is written; for example, 1500 is stored, while 0 leaves the key
        // out.
        if (strongStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 243), strongStyleShowTime);
        }
        return json;
    }
}
