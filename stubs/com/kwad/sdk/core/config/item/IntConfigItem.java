// Stand-in for the Kuaishou ad SDK config item family (SDK not served): only the members the
// tree's Kuaishou code uses. An item holds a key and a default value; with no SDK nothing fills it,
// so it answers its default.
package com.kwad.sdk.core.config.item;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, Integer defaultValue) { super(key, defaultValue); }
    public Integer getIntValue() { return getValue() != null ? getValue() : getDefaultValue(); }
    public Boolean isEnabled() { return getIntValue() != null && getIntValue() > 0; }
}
