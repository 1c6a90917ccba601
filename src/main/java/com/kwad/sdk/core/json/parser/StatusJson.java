/*
 * Copies the single int status of a StatusHandler.Status model between the model and a JSONObject,
 * under a key decoded at runtime in each direction.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class StatusJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.jshandler.StatusHandler.Status status = (com.kwad.components.core.webview.jshandler.StatusHandler.Status) model;
        if (json == null) {
            return;
        }
        // An absent or non-numeric value sets status to 0, while a null json leaves the previous
        // status in place.
        status.status = json.optInt(StringDecoder.decode(new byte[]{}, 243));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.jshandler.StatusHandler.Status status = (com.kwad.components.core.webview.jshandler.StatusHandler.Status) model;
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 adds nothing, so the returned object may be empty.
        if (status.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), status.status);
        }
        return json;
    }
}
