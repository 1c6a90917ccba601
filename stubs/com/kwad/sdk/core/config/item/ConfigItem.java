// Stand-in for the Kuaishou ad SDK config item family (SDK not served): only the members the
// tree's Kuaishou code uses. An item holds a key and a default value; with no SDK nothing fills it,
// so it answers its default.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    public ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() { return key; }
    public T getValue() { return value; }
    public T getDefaultValue() { return defaultValue; }
    public void setValue(T value) { this.value = value; }
    public void parseJson(JSONObject json) { }
    public void save(SharedPreferences.Editor editor) { }
    public void load(SharedPreferences prefs) { }
}
