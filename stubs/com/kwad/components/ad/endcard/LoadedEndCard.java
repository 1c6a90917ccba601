// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.endcard.LoadedEndCard (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.endcard;

public class LoadedEndCard {
    public boolean handlesPlayEnd() { return false; }
}
