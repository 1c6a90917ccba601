// Stand-in for the Kuaishou ad SDK config item family (SDK not served): only the members the
// tree's Kuaishou code uses. An item holds a key and a default value; with no SDK nothing fills it,
// so it answers its default.
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, Double defaultValue) { super(key, defaultValue); }
}
