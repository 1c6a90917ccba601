// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.NamedConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class NamedConfigItem {
    public NamedConfigItem(Object p0) { }
    public NamedConfigItem() { }
}
