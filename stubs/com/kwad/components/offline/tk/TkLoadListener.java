// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.tk.TkLoadListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.tk;

public class TkLoadListener {
    public void updateConfigs() {  }
    public TkLoadListener(Object p0) { }
    public TkLoadListener() { }
}
