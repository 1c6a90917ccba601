// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.entry.ObiwanCompoWrapper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.entry;

public class ObiwanCompoWrapper {
    public Object getLog() { return null; }
    public void updateConfigs() {  }
    public ObiwanCompoWrapper(Object p0) { }
    public ObiwanCompoWrapper() { }
}
