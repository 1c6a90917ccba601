// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), whose native library cannot load on the JVM.
// It keeps key-values in memory, one map per store id, with only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();
    private static String rootDir;

    /**
     * Values live only in memory and are lost when the process ends, unlike MMKV, which keeps them
     * in a memory-mapped file.
     */
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private MMKV() {
    }

    /**
     * Only records the path; unlike MMKV, it loads no native library and creates no directory.
     */
    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        // values live in memory, so a store opens even before initialize() has named a root dir
        return STORES.computeIfAbsent(mmapID == null ? "" : mmapID, id -> new MMKV());
    }

    /**
     * The mode is ignored, so every store is private to this process; MMKV uses it to choose
     * single- or multi-process access.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        return mmkvWithID(mmapID);
    }

    private boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object v = values.get(key);
        // A value stored as another type gives the default, e.g. decodeInt on a key encoded as a
        // long; MMKV keeps no type and reads the stored bytes.
        return type.isInstance(v) ? (T) v : defaultValue;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value == null ? null : value.clone()); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }
    public boolean encode(String key, Parcelable value) { return put(key, value); }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return get(key, Boolean.class, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return get(key, Integer.class, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return get(key, Long.class, defaultValue); }
    public float decodeFloat(String key, float defaultValue) { return get(key, Float.class, defaultValue); }
    public double decodeDouble(String key, double defaultValue) { return get(key, Double.class, defaultValue); }
    public String decodeString(String key, String defaultValue) { return get(key, String.class, defaultValue); }

    public byte[] decodeBytes(String key) {
        byte[] v = get(key, byte[].class, null);
        return v == null ? null : v.clone();
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> v = get(key, Set.class, null);
        return v == null ? defaultValue : new HashSet<>(v);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        // Returns the very object that was encoded, so later changes to it show; MMKV parcels it
        // and returns a fresh copy.
        return get(key, tClass, null);
    }

    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            put(e.getKey(), e.getValue());
        }
        return all.size();
    }

    public void removeValueForKey(String key) { values.remove(key); }
    public void clearAll() { values.clear(); }

    // SharedPreferences-style members (MMKV is read and written under these names too)
    public String getString(String key, String defValue) { return decodeString(key, defValue); }
    public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    public float getFloat(String key, float defValue) { return decodeFloat(key, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    public boolean contains(String key) { return values.containsKey(key); }
    public MMKV putString(String key, String value) { encode(key, value); return this; }
    public MMKV putInt(String key, int value) { encode(key, value); return this; }
    public MMKV putLong(String key, long value) { encode(key, value); return this; }
    public MMKV putFloat(String key, float value) { encode(key, value); return this; }
    public MMKV putBoolean(String key, boolean value) { encode(key, value); return this; }
    public MMKV remove(String key) { removeValueForKey(key); return this; }
}
