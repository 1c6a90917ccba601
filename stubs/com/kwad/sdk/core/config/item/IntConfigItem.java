// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.IntConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class IntConfigItem {
    public Object getIntValue() { return null; }
    public Object isEnabled() { return null; }
    public Object getDefaultValue() { return null; }
    public IntConfigItem(Object p0, Object p1) { }
    public IntConfigItem() { }
}
