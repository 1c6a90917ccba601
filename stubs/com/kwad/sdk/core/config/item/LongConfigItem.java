// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.LongConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class LongConfigItem {
    public Object getLongValue() { return null; }
    public Object getDefaultValue() { return null; }
    public LongConfigItem(Object p0, Object p1) { }
    public LongConfigItem() { }
    public LongConfigItem(Object p0) { }
}
