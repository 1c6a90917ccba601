// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.entry.ObiwanLogReporter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.entry;

public class ObiwanLogReporter {
    public ObiwanLogReporter(Object p0) { }
    public ObiwanLogReporter() { }
}
