/*
 * Maps an AdReportRecord.Builder to and from a JSONObject. parseJson and toJson cast the generic
 * JsonModel and hand it to parseFields and buildJson, which copy the builder's fields one at a
 * time. Each JSON key comes from a call to lerq.oOOOoOOO or oOOOoOOO.oOOOoOOO, and that call is
 * made again on every read and write. Reading gives every field a default when its key is absent.
 * Writing leaves out fields holding those defaults, except priority, so a builder holding only
 * defaults yields an object with just priority.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.adlog.AdReportRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class AdLogInfoParser2 implements JsonParser {

    /**
     * The cast throws ClassCastException when the model is not an AdReportRecord.Builder, and
     * toJson below behaves the same way.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdReportRecord.Builder) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdReportRecord.Builder) jsonModel, jSONObject);
    }

    /**
     * A null object returns before touching the builder, so every field keeps its previous value;
     * otherwise every field is overwritten, with absent keys giving 0, false or an empty string,
     * and priority getting the fallback given below.
     */
    private static void parseFields(AdReportRecord.Builder builder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        builder.type = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 240));
        builder.templateId = jSONObject.optString(lerq.oOOOoOOO(new byte[]{}, 139));
        // optString renders a JSON null as the text "null", and this check turns that into an
        // empty string; a genuine string "null" is emptied too, and the same pattern repeats for
        // each string field below.
        if (JSONObject.NULL.toString().equals(builder.templateId)) {
            builder.templateId = "";
        }
        builder.label = jSONObject.optString(lerq.oOOOoOOO(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(builder.label)) {
            builder.label = "";
        }
        builder.tag = jSONObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(builder.tag)) {
            builder.tag = "";
        }
        builder.extra = jSONObject.optString(lerq.oOOOoOOO(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(builder.extra)) {
            builder.extra = "";
        }
        // The fallback is parsed from text by the Integer constructor before the lookup, on every
        // call, so non-numeric fallback text would throw NumberFormatException even when the key
        // is present.
        builder.priority = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 72), new Integer(lerq.oOOOoOOO(new byte[]{}, 125)).intValue());
        builder.position = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 243));
        builder.index = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 182));
        builder.status = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 72));
        builder.code = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 105));
        // optBoolean gives false for an absent key and also accepts the strings "true" and
        // "false".
        builder.enabled = jSONObject.optBoolean(oOOOoOOO.oOOOoOOO(new byte[]{}, 107));
        builder.message = jSONObject.optString(lerq.oOOOoOOO(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(builder.message)) {
            builder.message = "";
        }
        builder.duration = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 103));
        builder.offset = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 241));
        builder.mode = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 73));
    }

    /**
     * Adds fields into the given object, or into a new one when it is null, and returns that same
     * object; zero numbers, false, and null or empty strings are skipped, so reading the result
     * back restores them through the opt defaults.
     */
    private static JSONObject buildJson(AdReportRecord.Builder builder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (builder.type != 0) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 187), builder.type);
        }
        String str = builder.templateId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 165), builder.templateId);
        }
        String str2 = builder.label;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 217), builder.label);
        }
        String str3 = builder.tag;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 207), builder.tag);
        }
        String str4 = builder.extra;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 230), builder.extra);
        }
        // Priority is written unconditionally, even when it is 0, so on a round trip the stored
        // number wins over the read-time fallback.
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 10), builder.priority);
        if (builder.position != 0) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 81), builder.position);
        }
        if (builder.index != 0) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 19), builder.index);
        }
        if (builder.status != 0) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 161), builder.status);
        }
        if (builder.code != 0) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 11), builder.code);
        }
        // Only true is written; false comes back on read because optBoolean defaults to false.
        if (builder.enabled) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 181), builder.enabled);
        }
        String str5 = builder.message;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 99), builder.message);
        }
        if (builder.duration != 0) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 161), builder.duration);
        }
        if (builder.offset != 0) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 239), builder.offset);
        }
        if (builder.mode != 0) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 36), builder.mode);
        }
        return jSONObject;
    }
}
