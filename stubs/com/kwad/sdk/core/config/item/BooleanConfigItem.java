// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.BooleanConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem {
    public Object getBooleanValue() { return null; }
    public Object getDefaultValue() { return null; }
    public BooleanConfigItem(Object p0, Object p1) { }
    public BooleanConfigItem() { }
    public BooleanConfigItem(Object p0) { }
}
