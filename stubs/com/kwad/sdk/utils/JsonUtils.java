// Stand-in for the Kuaishou ad SDK's JSON helpers (SDK not served): puts values and models
// into a JSONObject the way the parsers call it.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, toJsonValue(value));
        } catch (JSONException ignored) {
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, com.kwad.sdk.core.AdConfigFactory factory) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        Object model = factory.create();
        if (model == null) {
            model = factory.createModel();
        }
        if (model instanceof JsonModel) {
            try {
                ((JsonModel) model).parseJson(new JSONObject(json));
            } catch (JSONException ignored) {
            }
        }
        return (T) model;
    }

    public static void put(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    public static void addJsonObject(JSONArray array, JSONObject json) {
        if (array != null && json != null) {
            array.put(json);
        }
    }

    public static JSONArray toJsonArray(java.util.List<?> list) {
        return (JSONArray) toJsonValue(list);
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
