// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.ObjectConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class ObjectConfigItem {
    public ObjectConfigItem(Object p0, Object p1) { }
    public ObjectConfigItem() { }
    public ObjectConfigItem(Object p0, Object p1, Object p2) { }
}
