/*
 * Holds a start position, an end position and an optional duration, and writes them as a JSON
 * object through toJson.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.obfuscation.strings.StringCipher;

import obfuscation.runtime.strings.decode.support.StringDecoder;

import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DisplayInfo extends JsonModel {
    /**
     * -1 is the unset marker that toJson checks. To have the duration key written, a caller must
     * assign any other value, including 0.
     */
    public int duration = -1;
    public int endPosition;
    public int startPosition;

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 75), startPosition);
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 6), endPosition);
        // -1 means no duration was set, so the key is left out.
        if (this.duration != -1) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), duration);
        }
        return json;
    }
}
