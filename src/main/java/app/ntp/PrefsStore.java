/*
 * Static forwarders: every call passes its key and value unchanged to MmkvStore, so a read gives
 * back what MmkvStore holds for the key, or else the default supplied. Only int and String values
 * can be read through this class; booleans and longs can only be written through it.
 */
package app.ntp;

import app.storage.MmkvStore;

/** Key-values of the event and time code, kept in the app's MMKV store (app.storage.MmkvStore). */
public final class PrefsStore {
    private PrefsStore() {
    }

    public static int getInt(String key, int defaultValue) {
        return MmkvStore.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        MmkvStore.putInt(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return MmkvStore.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MmkvStore.putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        MmkvStore.putBoolean(key, value);
    }

    public static void putLong(String key, long value) {
        MmkvStore.putLong(key, value);
    }
}
