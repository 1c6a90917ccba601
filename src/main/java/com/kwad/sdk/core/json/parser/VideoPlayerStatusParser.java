/*
 * Serializes a VideoPlayerStatus, which holds a player type and a player behavior, to and from
 * JSON. The overrides cast the model and delegate to readFields or writeFields. Unlike the other
 * fields in this package's parsers, the behavior has a non-zero fallback on read and is written
 * out unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import com.obfuscation.cipher.StringCipher;

import obfuscation.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayerStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((VideoPlayerStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((VideoPlayerStatus) jsonModel, json);
    }

    /**
     * Returns early on null input; a missing type key reads as 0, while a missing behavior key
     * takes the fallback.
     */
    private static void readFields(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // The behavior's fallback is built on every call, even when its key is present, and new
        // Integer throws NumberFormatException if the decoded text is not a whole number.
        videoPlayerStatus.mVideoPlayerType = json.optInt(StringDecoder.decode(new byte[]{}, 123));
        // The fallback value is parsed from an encoded string
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(StringCipher.decode(new byte[]{}, 54), new Integer(StringDecoder.decode(new byte[]{}, 120)).intValue());
    }

    private static JSONObject writeFields(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        JSONObject result;
        // Uses the supplied object if there is one, else a new one, and returns it.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // A type of 0 is left out, so reading this output back gives type 0 again through optInt's
        // default.
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 132), videoPlayerStatus.mVideoPlayerType);
        }
        // The behavior is always written, even when zero
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 216), videoPlayerStatus.mVideoPlayerBehavior);
        return result;
    }
}
