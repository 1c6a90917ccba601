// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.api.tk.ITkOfflineCompo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.api.tk;

public class ITkOfflineCompo {
    public Object init(Object p0, Object p1, Object p2) { return null; }
}
