/*
 * Converts a PhotoInfo.VideoInfo to and from JSON: three strings, one long, three ints and four
 * double ratios. parseJson reads each field with the matching opt call, turns JSON nulls into
 * empty strings, and gives the width and height ratios decoded fallback values. toJson writes the
 * fields that are non-empty or non-zero, and it always writes those two ratios. Keys and the two
 * fallbacks come from decode calls made on each invocation.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.util.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import runtime.text.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final PhotoInfo.VideoInfo videoInfo = (PhotoInfo.VideoInfo) model;
        if (json != null) {
            // A JSON null arrives from optString as the text "null" and is turned into "", the
            // same as a missing key.
            videoInfo.videoUrl = json.optString(StringDecoder.decode(new byte[]{}, 187));
            if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
                videoInfo.videoUrl = "";
            }
            videoInfo.manifest = json.optString(StringDecoder.decode(new byte[]{}, 141));
            if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
                videoInfo.manifest = "";
            }
            videoInfo.firstFrame = json.optString(StringDecoder.decode(new byte[]{}, 4));
            if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
                videoInfo.firstFrame = "";
            }
            // duration is read with optLong and size, width and height with optInt. Each is 0 when
            // its key is missing or not numeric.
            videoInfo.duration = json.optLong(StringDecoder.decode(new byte[]{}, 201));
            videoInfo.size = json.optInt(StringCipher.decode(new byte[]{}, 55));
            videoInfo.width = json.optInt(StringCipher.decode(new byte[]{}, 9));
            videoInfo.height = json.optInt(StringDecoder.decode(new byte[]{}, 98));
            // optDouble without a fallback returns NaN for a missing or non-numeric key, so
            // leftRatio and topRatio become NaN, not 0, in that case.
            videoInfo.leftRatio = json.optDouble(StringCipher.decode(new byte[]{}, 175));
            videoInfo.topRatio = json.optDouble(StringDecoder.decode(new byte[]{}, 87));
            // These two fallbacks are parsed from decoded strings with new Double, which throws
            // NumberFormatException if the string is not a number. The fallback is used whenever
            // the key is missing or unreadable.
            videoInfo.widthRatio = json.optDouble(StringCipher.decode(new byte[]{}, 117), new Double(StringDecoder.decode(new byte[]{}, 251)).doubleValue());
            videoInfo.heightRatio = json.optDouble(StringDecoder.decode(new byte[]{}, 76), new Double(StringCipher.decode(new byte[]{}, 231)).doubleValue());
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        JSONObject result;
        PhotoInfo.VideoInfo videoInfo = (PhotoInfo.VideoInfo) model;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        if (!(videoInfo.videoUrl == null || videoInfo.videoUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 188), videoInfo.videoUrl);
        }
        if (!(videoInfo.manifest == null || videoInfo.manifest.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 121), videoInfo.manifest);
        }
        if (!(videoInfo.firstFrame == null || videoInfo.firstFrame.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 147), videoInfo.firstFrame);
        }
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 151), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 133), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 82), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 249), videoInfo.height);
        }
        // NaN compares unequal to 0.0, so a leftRatio or topRatio that was missing at parse time
        // still passes this test and is handed to putValue.
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 20), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 31), videoInfo.topRatio);
        }
        // widthRatio and heightRatio have no zero check, so they appear in the output even when
        // they are 0.
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 245), videoInfo.widthRatio);
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 28), videoInfo.heightRatio);
        return result;
    }
}
