// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.config.item.PairConfigItem (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.config.item;

public class PairConfigItem {
    public PairConfigItem(Object p0, Object p1) { }
    public PairConfigItem() { }
}
