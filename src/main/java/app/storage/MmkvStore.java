/*
 * Wraps one MMKV instance, opened by an id decoded once at class load, behind static typed getters
 * and putters. init must run first: it initializes MMKV if no root directory is set, then moves
 * older data into the store. Every accessor reopens the instance through getStore rather than
 * keeping a reference.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.common.text.TextCipher;
import com.codec.text.StringCodec;
import com.tencent.mmkv.MMKV;

public final class MmkvStore {

    private static final String storeId = new String(decode(new byte[]{}, 29));
    private static boolean initialized;

    private MmkvStore() {
    }

    // Undoes the chained XOR over the bytes, then applies the key to the first byte.
    private static byte[] decode(byte[] encoded, int key) {
        if (encoded.length == 0) return encoded; // hidden id: nothing to undo
        // Walks from the end down so each byte is XORed with the still-encoded byte before it;
        // e.g. {0x01, 0x03} with key 0x10 becomes {0x11, 0x02}. The array is changed in place.
        for (int i = encoded.length - 1; i > 0; i--) {
            encoded[i] ^= encoded[i - 1];
        }
        encoded[0] = (byte) (encoded[0] ^ (key & 0xFF));
        return encoded;
    }

    /**
     * Does nothing unless the int under the first key is still 0 and the boolean read next is
     * false. Then, if the default MMKV holds 0 under its key, one int from the default MMKV is
     * copied in; otherwise the named SharedPreferences file is imported. Either way a boolean is
     * then stored as true.
     */
    private static void migrateLegacyPrefs(Context context) {
        int getIntV = getInt(TextCipher.decode(new byte[]{}, 230), 0);
        if (getIntV == 0) {
            if (!getBoolean(TextCipher.decode(new byte[]{}, 19), false)) {
                int asInt = MMKV.defaultMMKV().getInt(TextCipher.decode(new byte[]{}, 45), 0);
                if (asInt == 0) {
                    int legacyValue = MMKV.defaultMMKV().getInt(StringCodec.decode(new byte[]{}, 84), 0);
                    putInt(TextCipher.decode(new byte[]{}, 134), legacyValue);
                } else {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(TextCipher.decode(new byte[]{}, 173), Context.MODE_PRIVATE);
                    // Imports every entry of that preferences file into this store, rather than a
                    // single value.
                    getStore().importFromSharedPreferences(sharedPreferences);
                }
                putBoolean(StringCodec.decode(new byte[]{}, 237), true);
            }
        }
    }

    /**
     * No instance is cached here; each call asks MMKV for the store by id.
     */
    public static MMKV getStore() {
        return MMKV.mmkvWithID(storeId, 2);
    }

    public static void init(Context context) {
        // The guard limits MMKV setup and migration to the first call; the flag is set only after
        // they return, so a throw there lets the next call try again.
        if (!initialized) {
            // TextUtils.isEmpty is true for null as well as empty, so a root directory not yet set
            // leads to initialize.
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacyPrefs(context);
        }
        // Sits outside the guard, so it runs on every init call, not just the first.
        TimeTracker.obtain().init();
        initialized = true;
    }

    public static void putString(String key, String value) {
        getStore().putString(key, value);
    }

    public static void putInt(String key, int value) {
        getStore().putInt(key, value);
    }

    public static void remove(String key) {
        getStore().remove(key);
    }

    public static boolean contains(String key) {
        return getStore().contains(key);
    }

    public static float getFloat(String key, float defaultValue) {
        return getStore().getFloat(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getStore().getBoolean(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getStore().putLong(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        getStore().putBoolean(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return getStore().getInt(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        getStore().putFloat(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return getStore().getLong(key, defaultValue);
    }

    public static void clearAll() {
        getStore().clearAll();
    }

    // Callers name these accessors with a suffix; each is the plain one above.
    public static String getString4(String key, String defaultValue) { return getString(key, defaultValue); }
    public static String readString(String key, String defaultValue) { return getString(key, defaultValue); }
    public static void putString2(String key, String value) { putString(key, value); }
    public static int getInt3(String key, int defaultValue) { return getInt(key, defaultValue); }
    public static void putInt2(String key, int value) { putInt(key, value); }
    public static boolean getBoolean2(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }
    public static void putBoolean2(String key, boolean value) { putBoolean(key, value); }
    public static long getLong3(String key, long defaultValue) { return getLong(key, defaultValue); }
    public static void putLong2(String key, long value) { putLong(key, value); }
}
