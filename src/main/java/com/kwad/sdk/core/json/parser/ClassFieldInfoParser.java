/*
 * Converts a ReflectValue to and from an org.json object. parseJson and toJson cast the model to
 * ReflectValue and hand it to the private static readFields and writeFields helpers. Reading
 * overwrites all six string-or-list fields and rebuilds the nested children through each child's
 * own parseJson, so a tree of values is read to any depth. Writing leaves out null or empty
 * strings but always writes the two lists.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectChain.ReflectValue;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import encrypted.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads and writes {@link ReflectValue} fields; JSON keys are decoded at runtime. */
public final class ClassFieldInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a ReflectValue.
        readFields((ReflectValue) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ReflectValue) model, json);
    }

    private static void readFields(ReflectValue reflectValue, JSONObject json) {
        // A null json leaves the model completely untouched; no field is reset.
        if (json != null) {
            reflectValue.typeName = json.optString(StringDecoder.decode(new byte[0], 169));
            // optString turns a JSON null into the text "null", so {"key": null} would otherwise
            // store "null". A missing key already yields "". A literal string "null" is also
            // mapped to "".
            if (JSONObject.NULL.toString().equals(reflectValue.typeName)) {
                reflectValue.typeName = "";
            }
            reflectValue.rawValue = json.optString(SecondaryStringDecoder.decode(new byte[0], 93));
            if (JSONObject.NULL.toString().equals(reflectValue.rawValue)) {
                reflectValue.rawValue = "";
            }
            reflectValue.listType = json.optString(StringDecoder.decode(new byte[0], 140));
            if (JSONObject.NULL.toString().equals(reflectValue.listType)) {
                reflectValue.listType = "";
            }
            // Each parse replaces rawValues with a new list, so earlier contents are dropped. The
            // list stays empty when the array key is absent.
            reflectValue.rawValues = new ArrayList();
            JSONArray rawValuesArray = json.optJSONArray(StringDecoder.decode(new byte[0], 230));
            if (rawValuesArray != null) {
                for (int i = 0; i < rawValuesArray.length(); i++) {
                    // Every element must be a JSON string; any other element type makes this cast
                    // throw ClassCastException.
                    reflectValue.rawValues.add((String) rawValuesArray.opt(i));
                }
            }
            reflectValue.fieldName = json.optString(SecondaryStringDecoder.decode(new byte[0], 208));
            if (JSONObject.NULL.toString().equals(reflectValue.fieldName)) {
                reflectValue.fieldName = "";
            }
            reflectValue.className = json.optString(SecondaryStringDecoder.decode(new byte[0], 162));
            if (JSONObject.NULL.toString().equals(reflectValue.className)) {
                reflectValue.className = "";
            }
            // Children are rebuilt from scratch in JSON array order. Each element is parsed by a
            // fresh ReflectValue, which recurses through this same parser for nested levels.
            reflectValue.children = new ArrayList();
            JSONArray childrenArray = json.optJSONArray(SecondaryStringDecoder.decode(new byte[0], 84));
            if (childrenArray != null) {
                for (int i = 0; i < childrenArray.length(); i++) {
                    ReflectValue child = new ReflectValue();
                    child.parseJson(childrenArray.optJSONObject(i));
                    reflectValue.children.add(child);
                }
            }
        }
    }

    private static JSONObject writeFields(ReflectValue reflectValue, JSONObject json) {
        // When the caller supplies an object, fields are merged into it and that same object is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        String typeName = reflectValue.typeName;
        // Null and "" are both skipped, so writing a field that holds "" leaves its key absent.
        // readFields then reads it back as "".
        if (!(typeName == null || typeName.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 160), reflectValue.typeName);
        }
        String rawValue = reflectValue.rawValue;
        if (!(rawValue == null || rawValue.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 123), reflectValue.rawValue);
        }
        String listType = reflectValue.listType;
        if (!(listType == null || listType.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 13), reflectValue.listType);
        }
        // Unlike the strings, the list is written even when it is null or empty. How it is encoded
        // is left to JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 38), reflectValue.rawValues);
        String fieldName = reflectValue.fieldName;
        if (!(fieldName == null || fieldName.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[0], 210), reflectValue.fieldName);
        }
        String className = reflectValue.className;
        if (!(className == null || className.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 6), reflectValue.className);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 217), reflectValue.children);
        return json;
    }
}
