/*
 * Copies a fixed set of long, int and String fields between a j instance and a JSONObject, in both
 * directions. parseJson and toJson only cast the model to j and hand it to the private helpers a
 * and b, which do all the field work. a fills every listed field from the object, taking 0 or an
 * empty string where a key is absent. b writes a field only when it is non-zero or non-empty, so a
 * default value produces no key. Each key comes from a decoder call made at the point of use, not
 * from a constant.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.j;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.KeyDecoder;

import strings.protect.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a network record as JSON; zero and empty values are not written.
 */
public final class hw implements JsonParser {
    /**
     * Throws ClassCastException if model is not a j; a null json leaves the model unchanged.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((j) model, json);
    }

    /**
     * A null json yields a fresh object; otherwise the given object is filled and returned, so
     * keys already in it stay unless b overwrites them.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((j) model, json);
    }

    /**
     * Every assignment runs even when its key is missing: optLong and optInt then give 0 and
     * optString gives an empty string, so earlier field values are never kept.
     */
    private static void a(j networkInfo, JSONObject json) {
        // A null object is a no-op, not a reset of the fields to their defaults.
        if (json == null) {
            return;
        }
        networkInfo.aBX = json.optLong(KeyDecoder.decode(new byte[]{}, 53));
        networkInfo.aBY = json.optLong(KeyDecoder.decode(new byte[]{}, 42));
        networkInfo.aBZ = json.optLong(StringDecoder.decode(new byte[]{}, 172));
        // aCa is read with optInt, so a stored number outside int range is narrowed to int rather
        // than rejected.
        networkInfo.aCa = json.optInt(KeyDecoder.decode(new byte[]{}, 159));
        networkInfo.aCb = json.optLong(StringDecoder.decode(new byte[]{}, 102));
        networkInfo.aCc = json.optLong(KeyDecoder.decode(new byte[]{}, 188));
        networkInfo.aCd = json.optLong(StringDecoder.decode(new byte[]{}, 180));
        networkInfo.aCe = json.optLong(StringDecoder.decode(new byte[]{}, 225));
        networkInfo.aCf = json.optLong(StringDecoder.decode(new byte[]{}, 219));
        networkInfo.aCg = json.optLong(StringDecoder.decode(new byte[]{}, 47));
        networkInfo.aCh = json.optLong(KeyDecoder.decode(new byte[]{}, 191));
        networkInfo.aCi = json.optLong(KeyDecoder.decode(new byte[]{}, 52));
        networkInfo.aCj = json.optLong(StringDecoder.decode(new byte[]{}, 66));
        networkInfo.aCk = json.optLong(StringDecoder.decode(new byte[]{}, 17));
        networkInfo.aCl = json.optLong(KeyDecoder.decode(new byte[]{}, 31));
        networkInfo.aCm = json.optLong(StringDecoder.decode(new byte[]{}, 144));
        networkInfo.aCn = json.optLong(KeyDecoder.decode(new byte[]{}, 200));
        networkInfo.aCo = json.optInt(StringDecoder.decode(new byte[]{}, 46));
        networkInfo.aCp = json.optString(KeyDecoder.decode(new byte[]{}, 38));
        // When the key holds JSON null, optString returns the text of JSONObject.NULL; this swaps
        // it for an empty string, which also empties a real string equal to that text.
        if (JSONObject.NULL.toString().equals(networkInfo.aCp)) {
            networkInfo.aCp = "";
        }
        networkInfo.aCq = json.optInt(StringDecoder.decode(new byte[]{}, 168));
        networkInfo.result = json.optInt(StringDecoder.decode(new byte[]{}, 237));
        networkInfo.aCr = json.optLong(KeyDecoder.decode(new byte[]{}, 140));
        networkInfo.aCs = json.optString(KeyDecoder.decode(new byte[]{}, 252));
        // Same null-text clean-up as for aCp, so aCs never keeps that text after a read.
        if (JSONObject.NULL.toString().equals(networkInfo.aCs)) {
            networkInfo.aCs = "";
        }
        networkInfo.aCt = json.optInt(KeyDecoder.decode(new byte[]{}, 107));
        networkInfo.aCu = json.optInt(StringDecoder.decode(new byte[]{}, 93));
        networkInfo.aCv = json.optInt(KeyDecoder.decode(new byte[]{}, 179));
        networkInfo.aCw = json.optInt(KeyDecoder.decode(new byte[]{}, 39));
    }

    /**
     * Tests each field against its default and writes only the ones that differ, in field order.
     * For example, a record with aBX = 5 and every other field zero or empty gives an object with
     * a single key.
     */
    private static JSONObject b(j networkInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Longs are compared with 0L, so a negative value still counts as set and is written.
        if (networkInfo.aBX != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 224), networkInfo.aBX);
        }
        if (networkInfo.aBY != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), networkInfo.aBY);
        }
        if (networkInfo.aBZ != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 240), networkInfo.aBZ);
        }
        // int fields such as aCa, aCo and aCq follow the same rule against 0.
        if (networkInfo.aCa != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 62), networkInfo.aCa);
        }
        if (networkInfo.aCb != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 23), networkInfo.aCb);
        }
        if (networkInfo.aCc != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 105), networkInfo.aCc);
        }
        if (networkInfo.aCd != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 77), networkInfo.aCd);
        }
        if (networkInfo.aCe != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 221), networkInfo.aCe);
        }
        if (networkInfo.aCf != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 141), networkInfo.aCf);
        }
        if (networkInfo.aCg != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 72), networkInfo.aCg);
        }
        if (networkInfo.aCh != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 200), networkInfo.aCh);
        }
        if (networkInfo.aCi != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 248), networkInfo.aCi);
        }
        if (networkInfo.aCj != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), networkInfo.aCj);
        }
        if (networkInfo.aCk != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), networkInfo.aCk);
        }
        if (networkInfo.aCl != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 139), networkInfo.aCl);
        }
        if (networkInfo.aCm != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 43), networkInfo.aCm);
        }
        if (networkInfo.aCn != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), networkInfo.aCn);
        }
        if (networkInfo.aCo != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), networkInfo.aCo);
        }
        // Strings are skipped when null or empty, so both states leave no key; the local copy is
        // used only for the test.
        String remoteAddress = networkInfo.aCp;
        if (remoteAddress != null && !remoteAddress.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 84), networkInfo.aCp);
        }
        if (networkInfo.aCq != 0) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 113), networkInfo.aCq);
        }
        // result follows the zero rule too, so after writing, a result of 0 looks the same as one
        // that was never set.
        if (networkInfo.result != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 52), networkInfo.result);
        }
        if (networkInfo.aCr != 0L) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 46), networkInfo.aCr);
        }
        String netLog = networkInfo.aCs;
        if (netLog != null && !netLog.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 229), networkInfo.aCs);
        }
        if (networkInfo.aCt != 0) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 169), networkInfo.aCt);
        }
        if (networkInfo.aCu != 0) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 82), networkInfo.aCu);
        }
        if (networkInfo.aCv != 0) {
            JsonUtils.putValue(json, KeyDecoder.decode(new byte[]{}, 5), networkInfo.aCv);
        }
        if (networkInfo.aCw != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), networkInfo.aCw);
        }
        // When a non-null json was passed in, this is that same object.
        return json;
    }
}
