// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.StringConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class StringConfigItem {
    public Object getDefaultValue() { return null; }
    public Object getValue() { return null; }
    public StringConfigItem(Object p0, Object p1) { }
    public StringConfigItem() { }
    public StringConfigItem(Object p0) { }
}
