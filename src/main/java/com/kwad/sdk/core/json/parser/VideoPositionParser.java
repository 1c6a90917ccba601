/*
 * Transfers a WebCardVideoPositionHandler.VideoPosition to and from a JSONObject. It holds four
 * ratios as doubles and five margin, size and radius fields as ints. The overrides cast the model
 * and delegate to readFields or writeFields, which walk the fields in the same order. writeFields
 * only emits values that differ from zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.obfuscation.cipher.StringCipher;

import obfuscation.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class VideoPositionParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    /**
     * Null input leaves the position untouched.
     */
    private static void readFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble yields NaN rather than 0 for a missing ratio key.
        videoPosition.leftMarginRation = json.optDouble(StringCipher.decode(new byte[]{}, 52));
        videoPosition.topMarginRation = json.optDouble(StringDecoder.decode(new byte[]{}, 250));
        videoPosition.widthRation = json.optDouble(StringDecoder.decode(new byte[]{}, 64));
        videoPosition.heightWidthRation = json.optDouble(StringDecoder.decode(new byte[]{}, 67));
        // Margins, size and radius use optInt, so a missing key gives 0 and a fractional number
        // such as 12.7 is cut to 12.
        videoPosition.leftMargin = json.optInt(StringCipher.decode(new byte[]{}, 2));
        videoPosition.topMargin = json.optInt(StringDecoder.decode(new byte[]{}, 171));
        videoPosition.width = json.optInt(StringCipher.decode(new byte[]{}, 152));
        videoPosition.height = json.optInt(StringCipher.decode(new byte[]{}, 141));
        videoPosition.borderRadius = json.optInt(StringDecoder.decode(new byte[]{}, 1));
    }

    private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        JSONObject result;
        // Writes into the supplied object if any, else into a new one, and returns it.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Ratios are compared with 0.0 exactly, so a tiny value like 0.0001 is written while 0.0
        // and -0.0 are both skipped.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 154), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 166), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 226), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 237), videoPosition.heightWidthRation);
        }
        // Integer fields are skipped at 0; a position with leftMargin 0 and width 320 writes only
        // the width key of these two.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 16), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 37), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 117), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 213), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 33), videoPosition.borderRadius);
        }
        return result;
    }
}
