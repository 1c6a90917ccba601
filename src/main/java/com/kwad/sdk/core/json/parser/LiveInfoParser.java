/*
 * Maps the LiveInfo model of LiveInfoHandler to and from a JSONObject: five numeric status,
 * duration and count fields plus two display strings. parseJson and toJson cast the JsonModel to
 * LiveInfo and forward to the static helpers, so any other model type fails with
 * ClassCastException. Parsing overwrites every field and falls back to 0 or the empty string for
 * absent keys. Writing drops zero numbers and null or empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class LiveInfoParser implements JsonParser {
    /**
     * The two durations are read as long and the counts as int. For example, an object holding
     * only the status key leaves totalWatchingDuration and liveDuration at 0L and both display
     * strings at "".
     */
    private static void fromJson(com.kwad.components.core.webview.jshandler.LiveInfoHandler.LiveInfo liveinfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        liveinfo.status = jsonObject.optInt(StringUtil.decode(new byte[]{}, 15));
        liveinfo.totalWatchingDuration = jsonObject.optLong(StringUtil.decode(new byte[]{}, 191));
        liveinfo.watchingUserCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 17));
        liveinfo.displayWatchingUserCount = jsonObject.optString(StringUtil.decode(new byte[]{}, 40));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(liveinfo.displayWatchingUserCount)) {
            liveinfo.displayWatchingUserCount = "";
        }
        liveinfo.liveDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 222));
        liveinfo.likeUserCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 196));
        liveinfo.displayLikeUserCount = jsonObject.optString(StringDecoder.decode(new byte[]{}, 189));
        // This is the same guard as for the watching display string: a JSON null becomes "" rather
        // than the four-letter text.
        if (JSONObject.NULL.toString().equals(liveinfo.displayLikeUserCount)) {
            liveinfo.displayLikeUserCount = "";
        }
    }

    /**
     * Numbers are omitted when zero, so after writing, a status of 0 cannot be told apart from a
     * missing one. Strings are omitted when null or empty. A null target gets a fresh JSONObject.
     */
    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.LiveInfoHandler.LiveInfo liveinfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (liveinfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 144), liveinfo.status);
        }
        if (liveinfo.totalWatchingDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 200), liveinfo.totalWatchingDuration);
        }
        if (liveinfo.watchingUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), liveinfo.watchingUserCount);
        }
        if (liveinfo.displayWatchingUserCount != null && !liveinfo.displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 189), liveinfo.displayWatchingUserCount);
        }
        if (liveinfo.liveDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 140), liveinfo.liveDuration);
        }
        // Each display string is written separately from its numeric count, so a zero
        // likeUserCount can still appear alongside a nonempty displayLikeUserCount.
        if (liveinfo.likeUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 54), liveinfo.likeUserCount);
        }
        if (liveinfo.displayLikeUserCount != null && !liveinfo.displayLikeUserCount.equals("")) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 171), liveinfo.displayLikeUserCount);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonObject) {
        fromJson((com.kwad.components.core.webview.jshandler.LiveInfoHandler.LiveInfo) jsonmodel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.jshandler.LiveInfoHandler.LiveInfo) jsonmodel, jsonObject);
    }
}
