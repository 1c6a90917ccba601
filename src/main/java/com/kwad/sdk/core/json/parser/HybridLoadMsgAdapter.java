/*
 * Maps a HybridLoadMsg's six string fields and three int fields to and from a JSONObject;
 * parseJson and toJson cast the model and delegate to the static readFields and writeFields, which
 * share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class HybridLoadMsgAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((HybridLoadMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((HybridLoadMsg) model, json);
    }

    /**
     * With a null json nothing is touched; otherwise every field is overwritten, missing string
     * keys becoming "" and missing or non-numeric int keys becoming 0.
     */
    private static void readFields(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json != null) {
            hybridLoadMsg.sceneId = json.optString(lerq.oOOOoOOO(new byte[]{}, 154));
            // optString yields "null" for a JSON null, so that text is normalised to "" here and
            // for each string field below.
            if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
                hybridLoadMsg.sceneId = "";
            }
            hybridLoadMsg.h5Version = json.optString(lerq.oOOOoOOO(new byte[]{}, 8));
            if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
                hybridLoadMsg.h5Version = "";
            }
            hybridLoadMsg.loadType = json.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 198));
            hybridLoadMsg.state = json.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 69));
            // interval is read as a string, not a number, so a numeric JSON value comes back as
            // its text form, e.g. 150 becomes "150".
            hybridLoadMsg.interval = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 186));
            if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
                hybridLoadMsg.interval = "";
            }
            hybridLoadMsg.failState = json.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 197));
            hybridLoadMsg.failReason = json.optString(lerq.oOOOoOOO(new byte[]{}, 41));
            if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
                hybridLoadMsg.failReason = "";
            }
            hybridLoadMsg.url = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 216));
            if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
                hybridLoadMsg.url = "";
            }
            hybridLoadMsg.packageUrl = json.optString(lerq.oOOOoOOO(new byte[]{}, 186));
            if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
                hybridLoadMsg.packageUrl = "";
            }
        }
    }

    /**
     * Writes into the given object, or a new one when null, and returns it; each string is skipped
     * when null or "" and each int when 0, so these defaults never appear as keys and read back to
     * the same values.
     */
    private static JSONObject writeFields(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 204), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 168), hybridLoadMsg.h5Version);
        }
        // A loadType of 0 counts as unset and is dropped, e.g. loadType 0 with state 2 yields only
        // the state key.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 85), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 187), hybridLoadMsg.state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 44), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 181), hybridLoadMsg.failState);
        }
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 209), hybridLoadMsg.failReason);
        }
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 93), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 136), hybridLoadMsg.packageUrl);
        }
        return json;
    }
}
