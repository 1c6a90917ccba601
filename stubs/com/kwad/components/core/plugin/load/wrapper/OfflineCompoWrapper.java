// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.plugin.load.wrapper.OfflineCompoWrapper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.plugin.load.wrapper;

public class OfflineCompoWrapper {
    public OfflineCompoWrapper(Object p0) { }
    public OfflineCompoWrapper() { }
}
