/*
 * Converts a WarmUpReportMessage to and from a JSONObject: two ints, four strings and a long.
 * parseJson and toJson cast the model and call readFields or writeFields. Reading sets every
 * field: missing numeric keys become 0, except downloadStatus, which gets a decoded fallback, and
 * missing or null strings become empty. Writing skips zero numbers and empty strings, but
 * downloadStatus is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.util;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class WarmUpReportMessageParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((WarmUpReportMessage) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((WarmUpReportMessage) jsonmodel, jsonobject);
    }

    private static void readFields(WarmUpReportMessage warmupreportmessage, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // The fallback comes from parsing a decoded string with new Integer, so the string must
        // decode to a decimal int or a NumberFormatException is thrown before optInt runs. This
        // parse happens on every call, even when the key is present.
        warmupreportmessage.downloadStatus = jsonobject.optInt(util.decode(new byte[]{}, 143), new Integer(StringDecoder.decode(new byte[]{}, 225)).intValue());
        // A missing or non-numeric value gives 0, which writeFields then treats as unset.
        warmupreportmessage.resourceType = jsonobject.optInt(util.decode(new byte[]{}, 160));
        warmupreportmessage.resourceKey = jsonobject.optString(util.decode(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(warmupreportmessage.resourceKey)) {
            warmupreportmessage.resourceKey = "";
        }
        warmupreportmessage.url = jsonobject.optString(StringDecoder.decode(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(warmupreportmessage.url)) {
            warmupreportmessage.url = "";
        }
        warmupreportmessage.localItems = jsonobject.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(warmupreportmessage.localItems)) {
            warmupreportmessage.localItems = "";
        }
        warmupreportmessage.configItems = jsonobject.optString(StringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(warmupreportmessage.configItems)) {
            warmupreportmessage.configItems = "";
        }
        // freeDisk defaults to 0 when the key is missing, which matches the zero check in
        // writeFields.
        warmupreportmessage.freeDisk = jsonobject.optLong(util.decode(new byte[]{}, 2));
    }

    private static JSONObject writeFields(WarmUpReportMessage warmupreportmessage, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // downloadStatus is written without a check, so a value of 0 still appears in the output,
        // unlike resourceType and freeDisk.
        JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 183), warmupreportmessage.downloadStatus);
        if (warmupreportmessage.resourceType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 65), warmupreportmessage.resourceType);
        }
        if (warmupreportmessage.resourceKey != null && !warmupreportmessage.resourceKey.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 116), warmupreportmessage.resourceKey);
        }
        if (warmupreportmessage.url != null && !warmupreportmessage.url.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 117), warmupreportmessage.url);
        }
        if (warmupreportmessage.localItems != null && !warmupreportmessage.localItems.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 196), warmupreportmessage.localItems);
        }
        if (warmupreportmessage.configItems != null && !warmupreportmessage.configItems.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 198), warmupreportmessage.configItems);
        }
        if (warmupreportmessage.freeDisk != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 53), warmupreportmessage.freeDisk);
        }
        return jsonobject;
    }
}
