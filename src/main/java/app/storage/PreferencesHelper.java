/*
 * Keeps app settings in one private SharedPreferences file opened by init. init must be called
 * before any other method, because every method reads the static prefs field. Most methods form
 * the stored key by joining a namespace and a key, while the string-set and map methods use the
 * key as given. Single-value writes commit synchronously; clear, putStringSet and putMap apply
 * asynchronously. Maps are kept as JSON text and read back through parseJsonMap and getNestedMap.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.text.TextCipher;

public class PreferencesHelper {

    private static SharedPreferences prefs;

    /**
     * Plain concatenation with no separator: namespace "user" and key "Id" give "userId", and
     * "ab"+"c" and "a"+"bc" map to the same stored key.
     */
    private static String buildKey(String namespace, String key) {
        return namespace + key;
    }

    /**
     * Only the first call opens the file; later calls keep it even with another context. Before
     * any call prefs is null, and the other methods throw NullPointerException.
     */
    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(TextCipher.decode(new byte[]{}, 174), Context.MODE_PRIVATE);
        }
    }

    public static void clear() {
        prefs.edit().clear().apply();
    }

    public static void putBoolean(String namespace, String key, boolean value) {
        // commit writes before returning; its boolean result is dropped.
        prefs.edit().putBoolean(buildKey(namespace, key), value).commit();
    }

    public static boolean getBoolean(String namespace, String key, boolean defaultValue) {
        return prefs.getBoolean(buildKey(namespace, key), defaultValue);
    }

    public static void putInt(String namespace, String key, int value) {
        prefs.edit().putInt(buildKey(namespace, key), value).commit();
    }

    public static int getInt(String namespace, String key, int defaultValue) {
        return prefs.getInt(buildKey(namespace, key), defaultValue);
    }

    public static void putFloat(String namespace, String key, float value) {
        prefs.edit().putFloat(buildKey(namespace, key), value).commit();
    }

    public static float getFloat(String namespace, String key, float defaultValue) {
        return prefs.getFloat(buildKey(namespace, key), defaultValue);
    }

    public static void putLong(String namespace, String key, long value) {
        prefs.edit().putLong(buildKey(namespace, key), value).commit();
    }

    public static long getLong(String namespace, String key, long defaultValue) {
        return prefs.getLong(buildKey(namespace, key), defaultValue);
    }

    public static void putString(String namespace, String key, String value) {
        prefs.edit().putString(buildKey(namespace, key), value).commit();
    }


    public static String getString(String namespace, String key, String defaultValue) {
        return prefs.getString(buildKey(namespace, key), defaultValue);
    }

    /**
     * Not namespaced, unlike the single-value methods.
     */
    public static void putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValues) {
        return prefs.getStringSet(key, defaultValues);
    }

    public static void remove(String namespace, String key) {
        prefs.edit().remove(buildKey(namespace, key)).commit();
    }

    /**
     * The whole map is written as one JSON string under key; if building it throws, the trace is
     * printed and the editor applies with nothing added.
     */
    public static <K, V> void putMap(String key, Map<K, V> map) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(key, new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * Each value is read with getString, which gives numbers, booleans and nested objects back as
     * text. If the JSON cannot be parsed, the trace is printed and an empty map is returned.
     */
    public static HashMap<String, String> parseJsonMap(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            JSONObject jObject = new JSONObject(json);
            Iterator<?> iterator = jObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = jObject.getString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static HashMap<String, HashMap<String, String>> getNestedMap(String key) {
        // Returns null when the key is absent or holds an empty string; otherwise a map, which is
        // empty if the outer JSON fails to parse.
        String json = prefs.getString(key, "");
        if (json.length() > 0) {
            HashMap<String, HashMap<String, String>> map = new HashMap<String, HashMap<String, String>>();
            try {
                JSONObject jObject = new JSONObject(json);
                Iterator<?> iterator = jObject.keys();
                while (iterator.hasNext()) {
                    String innerKey = (String) iterator.next();
                    String mapJson = jObject.getString(innerKey);
                    // An inner object comes back as JSON text and is parsed into its own map; a
                    // value that is not an object yields an empty inner map.
                    HashMap<String, String> innerMap = parseJsonMap(mapJson);
                    map.put(innerKey, innerMap);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return map;
        }
        return null;
    }

    public static boolean contains(String namespace, String key) {
        return prefs.contains(buildKey(namespace, key));
    }
}
