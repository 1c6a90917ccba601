/*
 * Moves five fields between a b instance and a JSONObject: the strings PZ and Qd and the longs Qa,
 * Qb and Qc. The public methods cast the model and delegate to a for reading and b for writing.
 * Reading turns absent numbers into 0, except Qc, which has its own fallback. Writing skips zero
 * or empty values, except Qc, which is always written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.commercial.b;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.KeyDecoder;

import strings.protect.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a commercial event record as JSON; zero and empty values are
 * not written, except Qc, which is always written.
 */
public final class hx implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException if model is not a b.
        a((b) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((b) model, json);
    }

    /**
     * A null json returns without touching any field.
     */
    private static void a(b commercialEventBuilder, JSONObject json) {
        if (json == null) {
            return;
        }
        commercialEventBuilder.PZ = json.optString(StringDecoder.decode(new byte[]{}, 214));
        // Replaces the JSON-null text that optString returns with an empty string.
        if (JSONObject.NULL.toString().equals(commercialEventBuilder.PZ)) {
            commercialEventBuilder.PZ = "";
        }
        commercialEventBuilder.Qa = json.optLong(KeyDecoder.decode(new byte[]{}, 193));
        commercialEventBuilder.Qb = json.optLong(KeyDecoder.decode(new byte[]{}, 48));
        // The fallback for Qc is built from a decoded string by the Long constructor on every
        // call, even when the key exists; if that string is not a decimal long,
        // NumberFormatException leaves parseJson.
        commercialEventBuilder.Qc = json.optLong(StringDecoder.decode(new byte[]{}, 246), new Long(StringDecoder.decode(new byte[]{}, 140)).longValue());
        commercialEventBuilder.Qd = json.optString(StringDecoder.decode(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(commercialEventBuilder.Qd)) {
            commercialEventBuilder.Qd = "";
        }
    }

    private static JSONObject b(b commercialEventBuilder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String status = commercialEventBuilder.PZ;
        if (status != null && !status.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 59), commercialEventBuilder.PZ);
        }
        if (commercialEventBuilder.Qa != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 142), commercialEventBuilder.Qa);
        }
        if (commercialEventBuilder.Qb != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 171), commercialEventBuilder.Qb);
        }
        // Written with no guard, so a Qc of 0 still produces a key, unlike Qa and Qb.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), commercialEventBuilder.Qc);
        String text = commercialEventBuilder.Qd;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 4), commercialEventBuilder.Qd);
        }
        return json;
    }
}
