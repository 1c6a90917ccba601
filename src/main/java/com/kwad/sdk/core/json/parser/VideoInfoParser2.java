/*
 * Converts a VideoInfo playback record to and from a JSONObject. The record holds times, duration,
 * play count, two URLs, ids, ad style and play source. parseJson and toJson cast the model and
 * call readFields or writeFields, and both handle the twelve fields in the same order. Reading
 * falls back to defaults for missing keys. Writing omits every field that still holds its default,
 * so the output carries only the fields that were set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.playback.model.VideoInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.obfuscation.cipher.StringCipher;

import obfuscation.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((VideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((VideoInfo) jsonModel, json);
    }

    /**
     * Null input returns early. Otherwise every field is overwritten: missing long and int keys
     * become 0 and missing strings become empty, so anything set on the model before parsing is
     * lost when its key is absent.
     */
    private static void readFields(VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The times, duration, llsid and creativeId are read with optLong, so values beyond the
        // int range keep all 64 bits.
        videoInfo.playTime = json.optLong(StringDecoder.decode(new byte[]{}, 254));
        videoInfo.pauseTime = json.optLong(StringCipher.decode(new byte[]{}, 56));
        videoInfo.finishTime = json.optLong(StringCipher.decode(new byte[]{}, 69));
        videoInfo.videoDuration = json.optLong(StringDecoder.decode(new byte[]{}, 135));
        videoInfo.playCount = json.optInt(StringCipher.decode(new byte[]{}, 21));
        videoInfo.videoUrl = json.optString(StringDecoder.decode(new byte[]{}, 168));
        // A JSON null comes back as the text "null"; store it as empty instead
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 187));
        videoInfo.creativeId = json.optLong(StringCipher.decode(new byte[]{}, 246));
        videoInfo.lastPlayTime = json.optLong(StringDecoder.decode(new byte[]{}, 147));
        videoInfo.coverUrl = json.optString(StringDecoder.decode(new byte[]{}, 14));
        // Same JSON-null handling as videoUrl: a null coverUrl is stored as an empty string, not
        // as the text "null".
        if (JSONObject.NULL.toString().equals(videoInfo.coverUrl)) {
            videoInfo.coverUrl = "";
        }
        videoInfo.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 229));
        videoInfo.playSource = json.optInt(StringDecoder.decode(new byte[]{}, 197));
    }

    private static JSONObject writeFields(VideoInfo videoInfo, JSONObject json) {
        JSONObject result;
        // Fills the caller's object when given, otherwise a new one, and returns it; keys already
        // in a supplied object are not removed here.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Each numeric field is written only when nonzero; for example, playTime 1200 with
        // pauseTime 0 gives a key for playTime and none for pauseTime.
        if (videoInfo.playTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 92), videoInfo.playTime);
        }
        if (videoInfo.pauseTime != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 162), videoInfo.pauseTime);
        }
        if (videoInfo.finishTime != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 189), videoInfo.finishTime);
        }
        if (videoInfo.videoDuration != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 67), videoInfo.videoDuration);
        }
        if (videoInfo.playCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 59), videoInfo.playCount);
        }
        String videoUrl = videoInfo.videoUrl;
        // Null and empty URLs are both skipped, so a URL that was read as JSON null, and so became
        // empty, is not written back.
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 183), videoInfo.videoUrl);
        }
        if (videoInfo.llsid != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 214), videoInfo.llsid);
        }
        if (videoInfo.creativeId != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 213), videoInfo.creativeId);
        }
        if (videoInfo.lastPlayTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 17), videoInfo.lastPlayTime);
        }
        String coverUrl = videoInfo.coverUrl;
        if (coverUrl != null && !coverUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 134), videoInfo.coverUrl);
        }
        if (videoInfo.adStyle != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 148), videoInfo.adStyle);
        }
        if (videoInfo.playSource != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 246), videoInfo.playSource);
        }
        return result;
    }
}
