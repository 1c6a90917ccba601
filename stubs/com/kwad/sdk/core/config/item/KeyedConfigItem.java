// Stand-in for the Kuaishou ad SDK config item family (SDK not served): only the members the
// tree's Kuaishou code uses. An item holds a key and a default value; with no SDK nothing fills it,
// so it answers its default.
package com.kwad.sdk.core.config.item;

public class KeyedConfigItem extends ConfigItem<KeyedConfigItem.ValuePair> {
    public KeyedConfigItem(String key) { super(key, null); }

    public static class ValuePair extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int firstValue;
        public int secondValue;
    }
}
