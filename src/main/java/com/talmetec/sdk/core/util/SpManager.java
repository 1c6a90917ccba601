/*
 * Wraps one SpHandle in a process-wide singleton and guards every read and write. An empty key or
 * a missing handle turns a put into a no-op, and makes a get return its default. Any exception
 * from the handle is logged through SdkCore's logger and swallowed, so callers never see storage
 * errors.
 */
package com.talmetec.sdk.core.util;

import com.talmetec.sdk.core.SdkCore;

public class SpManager {

    /**
     * Stays null when the sp name was empty at construction. Nothing assigns it later.
     */
    public SpHandle storage;

    public SpManager() {
        // Read only once, when the singleton is built. If SdkCore has no sp name at the first
        // getInstance call, storage stays null for the life of the process.
        String spName = SdkCore.getInstance().getSpName();
        if (Checks.isNotEmpty(spName)) {
            storage = new SpHandle.Builder(spName, "se_fk_sp").build();
        }
    }

    /**
     * The instance is created when SingletonHolder is first initialized. JVM class initialization
     * runs that only once, even with concurrent first calls.
     */
    public static SpManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void putBoolean(String key, boolean value) {
        if (Checks.isNotEmpty(key)) {
            if (Checks.isNotNull(storage)) {
                try {
                    storage.putBoolean(key, value);
                } catch (Exception e) {
                    SdkCore.getInstance().getLogger().log(e);
                }
            }
        }
    }

    public long getLong(String key, long defaultValue) {
        // Preset to the default, so an empty key, a null storage or a thrown exception all return
        // defaultValue.
        long value = defaultValue;
        if (Checks.isNotEmpty(key)) {
            if (Checks.isNotNull(storage)) {
                try {
                    value = storage.getLong(key, defaultValue);
                } catch (Exception e) {
                    SdkCore.getInstance().getLogger().log(e);
                }
            }
        }
        return value;
    }

    public Boolean getBoolean(String key, boolean defaultVal) {
        // Same fallback as getLong. The result comes back boxed from the primitive default.
        Boolean value = defaultVal;
        if (Checks.isNotEmpty(key)) {
            if (Checks.isNotNull(storage)) {
                try {
                    value = storage.getBoolean(key, defaultVal);
                } catch (Exception e) {
                    SdkCore.getInstance().getLogger().log(e);
                }
            }
        }
        return value;
    }

    public String getString(String key, String defaultValue) {
        String value = defaultValue;
        if (Checks.isNotEmpty(key)) {
            if (Checks.isNotNull(storage)) {
                try {
                    value = storage.getString(key, defaultValue);
                } catch (Exception e) {
                    SdkCore.getInstance().getLogger().log(e);
                }
            }
        }
        return value;
    }

    public void remove(String key) {
        if (Checks.isNotEmpty(key)) {
            if (Checks.isNotNull(storage)) {
                try {
                    storage.remove(key);
                } catch (Exception e) {
                    SdkCore.getInstance().getLogger().log(e);
                }
            }
        }
    }

    public void putString(String key, String value) {
        // Empty values are rejected as well as empty keys, so putString("k", "") leaves any
        // earlier value of "k" unchanged.
        if (Checks.isNotEmpty(key) && Checks.isNotEmpty(value)) {
            if (Checks.isNotNull(storage)) {
                try {
                    storage.putString(key, value);
                } catch (Exception e) {
                    SdkCore.getInstance().getLogger().log(e);
                }
            }
        }
    }

    public void putLong(String key, long value) {
        if (Checks.isNotEmpty(key)) {
            if (Checks.isNotNull(storage)) {
                try {
                    storage.putLong(key, value);
                } catch (Exception e) {
                    SdkCore.getInstance().getLogger().log(e);
                }
            }
        }
    }

    /**
     * Public, so SingletonHolder.INSTANCE can also be reached directly, bypassing getInstance.
     */
    public static final class SingletonHolder {
        public static final SpManager INSTANCE = new SpManager();

        public static SpManager getInstance() {
            return INSTANCE;
        }
    }
}
