/*
 * Holds named string settings in one process-wide instance. getInstance, getDefault and
 * getInstance6 all return that single eagerly built object, so every caller shares one map.
 * getValue turns a missing key into empty text, so callers never receive null.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

/** Named build settings (asset folder and file names of the ad and analytics configs). */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, String> values = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static ConfigManager getDefault() {
        return INSTANCE;
    }

    public static ConfigManager getInstance6() {
        return INSTANCE;
    }

    /** The value stored under key; an empty text when none is set. */
    public String getValue(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
