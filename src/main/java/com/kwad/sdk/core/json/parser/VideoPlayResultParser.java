/*
 * Copies the fields of a VideoPlayResult between the model and a JSONObject. parseJson fills the
 * numeric and text fields from opt lookups, and toJson writes only those that are non-zero or
 * non-empty. Keys come from decode calls made on each lookup. A text field read as JSON null ends
 * up as an empty string, which is the same emptiness test toJson uses to skip it.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.util.StringCipher;
import com.kwad.components.core.video.report.result.VideoPlayResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import runtime.text.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayResultParser implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final VideoPlayResult playResult = (VideoPlayResult) model;
        if (json != null) {
            playResult.code = json.optInt(StringCipher.decode(new byte[]{}, 1));
            playResult.msg = json.optString(StringDecoder.decode(new byte[]{}, 152));
            // optString turns an explicit JSON null into the text "null", and this comparison
            // turns that text into "".
            if (JSONObject.NULL.toString().equals(playResult.msg)) {
                playResult.msg = "";
            }
            playResult.videoUrl = json.optString(StringDecoder.decode(new byte[]{}, 126));
            if (JSONObject.NULL.toString().equals(playResult.videoUrl)) {
                playResult.videoUrl = "";
            }
            // llsid, creativeId and extraId are read with optLong, so ids beyond int range keep
            // their full width. A missing key gives 0.
            playResult.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 208));
            playResult.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 171));
            playResult.extraId = json.optLong(StringCipher.decode(new byte[]{}, 109));
            playResult.extraMsg = json.optString(StringCipher.decode(new byte[]{}, 194));
            if (JSONObject.NULL.toString().equals(playResult.extraMsg)) {
                playResult.extraMsg = "";
            }
            playResult.extraType = json.optInt(StringDecoder.decode(new byte[]{}, 56));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        JSONObject result;
        VideoPlayResult playResult = (VideoPlayResult) model;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // A code of 0 cannot be told apart from an absent one: it is left out here, and parseJson
        // reads a missing key as 0.
        if (playResult.code != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 29), playResult.code);
        }
        if (!(playResult.msg == null || playResult.msg.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 27), playResult.msg);
        }
        if (!(playResult.videoUrl == null || playResult.videoUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 78), playResult.videoUrl);
        }
        // Unset ids are compared against 0 and produce no entry. For example, llsid 0 is skipped
        // while llsid 5 is written.
        if (playResult.llsid != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 1), playResult.llsid);
        }
        if (playResult.creativeId != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 46), playResult.creativeId);
        }
        if (playResult.extraId != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 88), playResult.extraId);
        }
        if (!(playResult.extraMsg == null || playResult.extraMsg.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 127), playResult.extraMsg);
        }
        if (playResult.extraType != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 240), playResult.extraType);
        }
        return result;
    }
}
