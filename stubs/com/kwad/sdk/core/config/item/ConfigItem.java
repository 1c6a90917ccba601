// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.ConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class ConfigItem<T> {
    public String getKey() { return null; }
    public Object parseJson(Object p0) { return null; }
    public Object save(Object p0) { return null; }
    public Object load(Object p0) { return null; }
    public com.kwad.sdk.core.config.T getValue() { return null; }
    public Object getDefaultValue() { return null; }
}
