// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.endcard.LoadedEndCard (SDK not served): an end card that was
// loaded; only the members the tree's Kuaishou code uses.
package com.kwad.components.ad.endcard;

public class LoadedEndCard {
    public boolean handlesPlayEnd() {
        return false;
    }

    public long getLoadTime() {
        return 0L;
    }
}
